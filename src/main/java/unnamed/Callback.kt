/*
 * A single-method interface through which a CallbackResult is handed to its implementer.
 */
package unnamed

abstract interface Callback {
    fun onResult(result: CallbackResult);
}
