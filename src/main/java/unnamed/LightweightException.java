/*
 * Checked exception whose message is built from an ErrorDetails and whose cause comes from it.
 */
package unnamed;

public final class LightweightException extends Exception {
    private static final long serialVersionUID = -660954903976144640L;

    public final ErrorDetails error;
    public final StackInfo stackInfo;
    public final boolean writableStackTrace;

    public LightweightException(ErrorDetails details) {
        super(ErrorDetails.buildMessage(details), details.cause);
        this.error = details;
        this.stackInfo = null;
        this.writableStackTrace = true;
        // Throwable's constructor calls fillInStackTrace while writableStackTrace is still false,
        // so the trace is captured here instead.
        fillInStackTrace();
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this.writableStackTrace ? super.fillInStackTrace() : this;
    }
}
