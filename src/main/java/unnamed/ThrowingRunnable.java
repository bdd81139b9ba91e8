package unnamed;

/**
 * {@link Runnable}-like interface that is allowed to throw an exception.
 */
public interface ThrowingRunnable {

    /**
     * Checked exceptions reach the caller; nothing in this interface catches them.
     */
    void run() throws Exception;
}
