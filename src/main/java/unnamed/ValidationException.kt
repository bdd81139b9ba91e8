/*
 * Exception that carries an optional reason, passed on to BaseException.
 */
package unnamed

class ValidationException(reason: String?) :
    BaseException(reason) {
    companion object {
        private val serialVersionUID: Long = 1L
    }
}
