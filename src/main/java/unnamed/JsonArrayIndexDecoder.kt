/*
 * Decodes a JsonArray element by element, in the way a list is decoded. Each element's tag is its
 * position as a string, and currentElement parses the tag back to an index. decodeElementIndex
 * walks index up from -1 and then reports DECODE_DONE.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayIndexDecoder(json: Json, val array: JsonArray) :
    AbstractJsonTreeDecoder(json) {
    val size = array.size
    var index = -1

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun currentElement(tag: String): JsonElement {
        // A non-numeric tag throws NumberFormatException, and an out-of-range one throws on the
        // array lookup.
        val idx = Integer.parseInt(tag)
        return array[idx]
    }

    override val currentObject: JsonElement get() = array

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = when {
        // For a 3-element array this returns 0, 1, 2, then DECODE_DONE; an empty array gives
        // DECODE_DONE at once because -1 < -1 is false.
        index < size - 1 -> ++index
        else -> CompositeDecoder.DECODE_DONE
    }
}
