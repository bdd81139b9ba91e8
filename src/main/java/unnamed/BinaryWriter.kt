/*
 * Closeable writer of indexed string, long, byte and double values; writeDouble takes the value
 * before the index, and writeInt takes only an index.
 */
package unnamed

import java.io.Closeable

interface BinaryWriter : Closeable {
    fun writeString(index: Int, value: String)
    fun writeLong(index: Int, value: Long)
    fun writeBytes(index: Int, value: ByteArray)
    fun writeDouble(value: Double, index: Int)
    fun writeInt(index: Int)
}
