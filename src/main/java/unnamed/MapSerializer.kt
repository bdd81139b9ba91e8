/*
 * Base for map serializers that write a map as one flat structure of alternating key and value
 * elements and read it back into a mutable builder.
 */
package unnamed

import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

internal abstract class MapSerializer<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    val keySerializer: Serializer<Key>,
    val valueSerializer: Serializer<Value>
) : CollectionSerializer<Map.Entry<Key, Value>, Collection, Builder>() {
    override fun serialize(encoder: Encoder, o: Collection) {
        collectionSize(o)
        val structureDescriptor = descriptor
        val composite = encoder.beginStructure(structureDescriptor)
        val iterator = collectionIterator(o)
        // j rises by two per entry, so keys land on even indices and values on odd ones: {a=1,
        // b=2} is written as 0:a, 1:1, 2:b, 3:2.
        var j = 0
        while (iterator.hasNext()) {
            val (k, v) = iterator.next()
            composite.encodeSerializableElement(descriptor, j++, keySerializer, k)
            composite.encodeSerializableElement(descriptor, j++, valueSerializer, v)
        }
        composite.endStructure(structureDescriptor)
    }

    override fun readElement(
        decoder: CompositeDecoder,
        i: Int,
        builder: Builder,
        checkIndex: Boolean
    ) {
        val key = decoder.decodeSerializableElement(descriptor, i, keySerializer, null)
        // When the decoder reports indices, the value must come at exactly i + 1, or require
        // throws IllegalArgumentException.
        val valueIndex = if (checkIndex) {
            val j = decoder.decodeElementIndex(descriptor)
            require(j == i + 1) { "Value must follow key in a map, index for key: $i, returned index for value: $j" }
            j
        } else {
            i + 1
        }
        // For a repeated key with a non-primitive value type, the existing value is passed as the
        // previous value so the decoder can merge into it. New keys and primitive values decode
        // fresh, and the assignment below overwrites the entry.
        val value: Value = if (builder.containsKey(key) && valueSerializer.descriptor.kind !is PrimitiveKind) {
            decoder.decodeSerializableElement(descriptor, valueIndex, valueSerializer, Maps.getValue(key, builder))
        } else {
            decoder.decodeSerializableElement(descriptor, valueIndex, valueSerializer, null)
        }
        builder[key] = value
    }
}
