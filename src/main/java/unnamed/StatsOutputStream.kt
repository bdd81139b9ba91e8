/*
 * Counts bytes written per current key without storing any data. setKey selects a key and its
 * existing stats. Each write adds its length to that key's stats, creating them on first use, and
 * to a running total. Writes made while no key is set are not counted.
 */
package unnamed

import android.os.Handler
import java.io.OutputStream
import java.util.HashMap

class StatsOutputStream(handler: Handler) : OutputStream(), StatsSink {
    private val statsByKey = HashMap<StatsKey?, KeyStats>()
    private val handler = handler
    private var currentKey: StatsKey? = null
    private var currentStats: KeyStats? = null
    private var totalBytes = 0

    override fun setKey(key: StatsKey?) {
        currentKey = key
        currentStats = if (key == null) null else statsByKey[key]
    }

    fun addBytes(bytes: Long) {
        val key = currentKey ?: return
        if (currentStats == null) {
            val newStats = KeyStats(handler, key)
            currentStats = newStats
            statsByKey[key] = newStats
        }
        currentStats!!.bytes += bytes
        totalBytes += bytes.toInt()
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    /**
     * Only the length counts; offset and contents are ignored.
     */
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    override fun write(value: Int) {
        addBytes(1)
    }
}
