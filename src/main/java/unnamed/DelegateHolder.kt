/*
 * Wraps a single oo5 delegate in a field exposed directly to Java.
 */
package unnamed

class DelegateHolder(@JvmField val delegate: oo5)
