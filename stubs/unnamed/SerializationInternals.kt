// Stands for the internals of kotlinx-serialization (its JSON tree decoders, settings, descriptor helpers,
// primitive array builders and serializer caches), under the names that the code uses, which no served
// package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

abstract class AbstractJsonTreeDecoder(val json: Json) {
    abstract fun elementName(descriptor: SerialDescriptor, index: Int): String

    abstract fun currentElement(tag: String): JsonElement

    abstract val currentObject: JsonElement

    abstract fun decodeElementIndex(descriptor: SerialDescriptor): Int
}

class JsonSettings(flags: Int)

class DefaultJson(settings: JsonSettings)

interface ElementDescriptor {
    fun elementCount(): Int
}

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
    fun t(continuation: Any?, result: Any?, onCancellation: Any?) {}
    fun k(kClass: y03<*>): Class<*> = throw UnsupportedOperationException()
    fun <T> e(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

class NonNullableSerializer<T>(serializer: KSerializer<T>) : KSerializer<T> by serializer

interface g44<T>

object og5 {
    fun b(serialName: String, kind: Any?, typeParameters: Array<Any?>, builder: e44): Any = throw UnsupportedOperationException()
}

object cy5 {
    val d: Any? = null
}

class e44(serializer: g44<Any>)

abstract class CollectionSerializer<Element, Collection, Builder> {
    abstract val descriptor: SerialDescriptor

    abstract fun collectionSize(o: Collection): Int

    abstract fun collectionIterator(o: Collection): Iterator<Element>

    abstract fun serialize(encoder: kotlinx.serialization.encoding.Encoder, o: Collection)

    abstract fun readElement(decoder: kotlinx.serialization.encoding.CompositeDecoder, i: Int, builder: Builder, checkIndex: Boolean)
}

object Maps {
    fun <K, V> getValue(key: K, map: Map<K, V>): V = map.getValue(key)
}

interface ig5 {
    val kind: Any?

    fun i(): String?
    fun d(): Int
    fun g(index: Int): ig5
}

// y03 and o23 as ExpressionBridge.kt names them, without type arguments (imported there under those names).
interface UntypedY03

interface UntypedO23
