/*
 * Growable BooleanArray buffer whose build() returns a copy trimmed to the first size elements.
 */
package unnamed

class BooleanListBuilder: PrimitiveArrayBuilder<BooleanArray>() {
    /**
     * lateinit, so ensureCapacity and build throw if buffer is read before it is assigned.
     */
    lateinit var buffer: BooleanArray
    var size: Int = 0

    override fun size(): Int = size // current number of elements

    override fun ensureCapacity(bufferSize: Int) {
        if(buffer.size < bufferSize){
            // Grows to double or to the requested size, whichever is larger: a buffer of 8 asked
            // for 10 becomes 16, asked for 20 becomes 20.
            buffer = buffer.copyOf(if(bufferSize < buffer.size * 2) buffer.size * 2 else bufferSize) // grow buffer
        }
    }

    override fun build(): BooleanArray = buffer.copyOf(size) // build result
}
