// Stands for the internals of the Kotlin standard library (the compiler's lambda base and the collection
// builders), under the names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

abstract class LambdaBase(val arity: Int)

interface HashMapBase<K, V>

abstract class MapIteratorBase<K, V>(val map: HashMapBase<K, V>, val iterator: Iterator<Map.Entry<K, V?>>) {
    var entry: Map.Entry<K, V?>? = null

    fun advance() {}

    fun hasNext(): Boolean = iterator.hasNext()
}

object RandomCore {
    lateinit var platform: RandomPlatform
}

interface RandomPlatform {
    fun defaultRandom(): RandomSource
}

object ListBounds {
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {}
    fun checkElementIndex(index: Int, size: Int) {}
}

class LongUtils(val value: Long)

enum class IteratorState { Ready, NotReady, Done, Failed }

abstract class ComputingIterator<T> : Iterator<T> {
    var state: IteratorState = IteratorState.NotReady
    private var nextValue: T? = null

    abstract fun computeNext()

    override fun hasNext(): Boolean {
        if (state == IteratorState.NotReady) computeNext()
        return state == IteratorState.Ready
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        state = IteratorState.NotReady
        @Suppress("UNCHECKED_CAST")
        return nextValue as T
    }

    fun done() {
        state = IteratorState.Done
    }

    fun setNext(value: T) {
        nextValue = value
        state = IteratorState.Ready
    }
}

object NullChecks {
    @JvmStatic
    fun checkParameter(value: Any?, name: String) {}
}

object CollectionsHelper {
    @JvmStatic
    fun joinToStringDefault(
        items: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        truncated: CharSequence?,
        mask: Int,
    ): String = ""

    @JvmStatic
    fun contains(items: Iterable<*>, element: Any?): Boolean = false
}

object ParameterChecks {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {}
}

// The collection, array and string helpers that unnamed/BrowserUtils.kt names.
class vp<T>(values: Array<T>)

class rl1<E : Enum<E>>(entries: Array<E>)

object jk0 {
    fun s(items: Iterable<*>, default: Int): Int = default
}

object pk0 {
    fun <T> Q(items: List<T>): T = throw UnsupportedOperationException()
    fun <T> X(first: T, rest: Iterable<T>): List<T> = throw UnsupportedOperationException()
}

object mq {
    fun <T> m0(destination: MutableCollection<T>, elements: Array<T>) {}
}

object gs2 {
    fun j(first: String, second: String): String = throw UnsupportedOperationException()
}
