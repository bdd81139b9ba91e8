package unnamed

import unnamed.ComposeUtils.identityToHex

/**
 * Cancel handler that passes the cancellation cause on to [callback].
 */
internal class InvokeOnCancelHandler(private val callback: (Throwable?) -> Unit) : CancelHandler2() {

    override fun onCancelled(cause: Throwable?) {
        // The cause may be null and is passed on as is.
        callback.invoke(cause)
    }

    override fun toString(): String =
        "InvokeOnCancel[" + callback::class.java.simpleName + '@' + identityToHex(this) + ']'
}
