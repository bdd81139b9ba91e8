// Stands for the internals of kotlinx.serialization (its primitive array builders), under the names that the
// code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import java.util.concurrent.ConcurrentHashMap

abstract class PrimitiveArrayBuilder<A> {
    abstract fun size(): Int
    abstract fun ensureCapacity(bufferSize: Int)
    abstract fun build(): A
}

interface y03<T>

interface p23

interface o23<T>

class y23(type: p23)

interface tc4<T> {
    fun a(kClass: y03<Any>, types: ArrayList<p23>): Result<o23<T>>
}

class sc4<T> {
    val a = ConcurrentHashMap<List<y23>, Result<o23<T>>>()
}

object lx5 {
    fun k(kClass: y03<*>): Class<*> = throw UnsupportedOperationException()
}
