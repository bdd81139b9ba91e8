/*
 * Callback that receives the Throwable through onError when an operation fails.
 */
package unnamed;

public interface FailureCallback {
    void onError(Throwable th);
}
