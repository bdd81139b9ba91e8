// Stands for internals of libraries merged into the app whose library can't be told from their callers, under
// the minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

interface CallbackResult

interface Receiver

interface ContextAccess {
    interface ContextSource
}

interface ContextProvider

interface TrackedItem

interface Controller<A, B> {
    var isRunning: Boolean
}

interface ItemsProvider {
    fun getItems(): Any?
}

object DefaultValueHolder {
    val instance: Any? = null
}

interface Binding

interface BindingState {
    val items: List<Binding>
    val pending: List<Binding>
    val keys: Set<Binding>
}

interface ReadOnlyCollection<E>

interface EntryFactory {
    interface Config
}

interface CollectionEntry

