/*
 * Open exception that passes its message string to BaseException.
 */
package unnamed

internal open class MessageException(message: String) : BaseException(message)
