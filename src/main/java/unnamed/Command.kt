/*
 * Defines a sealed command type whose only variant wraps a callback.
 */
package unnamed

sealed interface Command {
    data class PerformCallback(val callback: () -> Unit) : Command
}
