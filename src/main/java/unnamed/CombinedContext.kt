/*
 * Stores a coroutine context as a left-leaning chain. Each node holds one element plus the rest of
 * the context on its left, and the innermost left is a single Element. Lookup and equality walk
 * left in a loop, fold recurses left first so elements come out innermost first, and minusKey
 * rebuilds only the nodes above the removed element. For serialization the chain is swapped for a
 * flat array, which is added back onto an empty context on read.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * This Java serialization hook flattens the chain into an array via fold, so the outermost
     * element lands last. The count check makes sure fold visited exactly size() elements.
     */
    private fun writeReplace(): Any {
        var count = 0;
        val size = this.size();
        val elements = arrayOfNulls<CoroutineContext>(size)

        this.fold(Unit) { _, el -> elements[count++] = el }

        if (count != size) {
            throw IllegalStateException("Check failed.");
        } else {
            return SerializedContext(elements);
        }
    }

    /**
     * Checks each node's own element before moving left, so the outermost match wins. The terminal
     * element answers the final lookup.
     */
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this;

        while (true) {
            val b = cur.element.get<E>(key);
            if (b != null) {
                return b;
            }

            val next: CoroutineContext = cur.left;
            if (next is CombinedContext) {
                cur = next;
                continue;
            }

            return next.get<E>(key);
        }
    }

    /**
     * Counts this node's element and the terminal left element as 2, then adds one per nested
     * node. For example, C over (B over A) gives 3.
     */
    fun size(): Int {
        var result = 2;
        var cur: CoroutineContext = left;

        while (cur is CombinedContext) {
            result++;
            cur = cur.left;
        }

        return result;
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element);
    }

    /**
     * Equal only to another chain of the same size in which each of this chain's elements is found
     * by its key. Order is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        } else if (other is CombinedContext && other.size() == this.size()) {

                var n: CombinedContext = this;
                while (true) {
                    val currEl = n.element;
                    if (other.get(currEl.key) != currEl) {
                        return false;
                    }

                    val next = n.left;
                    if (next !is CombinedContext) {
                        // Relies on the terminal left always being a single Element, which size()
                        // also assumes.
                        val last = next as CoroutineContext.Element;
                        return other.get(last.key) == last;
                    }

                    n = next;
                }
        } else {
            return false;
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves exactly the left chain.
        val match = element[key];
        if (match != null) {
            return left;
        } else {
            val newLeft = left.minusKey(key);
            // An unchanged left means the key was absent, so this node is reused. An emptied left
            // collapses to the bare element, so removing A from (B over A) yields B.
            if (newLeft === left) {
                return this;
            } else if (newLeft === EmptyCoroutineContext) {
                return element;
            } else {
                return CombinedContext(element, newLeft);
            }
        }
    }

    override fun hashCode(): Int {
        // Adds up to the sum of all element hashes, independent of nesting order, which matches
        // the order-free equals.
        return left.hashCode() + element.hashCode();
    }

    override fun toString(): String  {
        // Folds elements innermost first into a comma-separated list inside brackets, e.g. [A, B,
        // C]. An empty accumulator marks the first element.
        return "[" + this.fold("") { ac, el ->
            when {
                ac.isEmpty() -> {
                    el.toString()
                }

                else -> {
                    buildString {
                        append(ac)
                        append(", ")
                        append(el)
                    }
                }
            }
        } + "]"
    }

    public class SerializedContext(
        private val elements: Array<CoroutineContext?>
    ) : Serializable {
        /**
         * Rebuilds the context by adding each stored element onto an empty context in array order.
         * Every entry must be non-null.
         */
        private fun readResolve(): Any {
            var c = EmptyCoroutineContext as CoroutineContext;

            for (element in elements) {
                c = c.plus(element!!);
            }

            return c;
        }

        companion object {
            private const val serialVersionUID: Long = 0L
        }
    }
}
