/*
 * An Exception with no message, cause or fields of its own.
 */
package unnamed

class DataException : Exception()
