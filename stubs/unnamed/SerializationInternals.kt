// Stands for the internals of kotlinx.serialization (its object serializers and descriptor builders), under the
// minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import kotlinx.serialization.KSerializer

class NonNullableSerializer<T>(serializer: KSerializer<T>) : KSerializer<T> by serializer

interface g44<T>

object og5 {
    fun b(serialName: String, kind: Any?, typeParameters: Array<Any?>, builder: e44): Any = throw UnsupportedOperationException()
}

object cy5 {
    val d: Any? = null
}

class e44(serializer: g44<Any>)
