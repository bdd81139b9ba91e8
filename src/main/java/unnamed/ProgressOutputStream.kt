package unnamed

import java.io.FilterOutputStream
import java.io.IOException
import java.util.HashMap

/**
 * Filter output stream that counts the bytes written for a batch of requests and reports the progress.
 */
class ProgressOutputStream
/**
 * @param base The base output stream to write data to.
 * @param requests the batch whose progress callbacks are notified.
 * @param progressMap map of individual requests to their progress data.
 * @param maxProgress total number of bytes expected.
 */
    (
    base: FilterOutputStream,
    val requests: oa2,
    val progressMap: HashMap<ka2, a15>,
    val maxProgress: Long
) : FilterOutputStream(base), y05 {

    val notifyThreshold: Long
    var currentProgress: a15? = null
    var bytesSoFar: Long = 0
    var bytesAtLastNotify: Long = 0

    init {
        com.facebook.internal.i0.e()
        // Read once here, so later changes to xp1.h do not affect this stream.
        notifyThreshold = xp1.h.get()
    }

    // stores the progress entry of the current request being written.
    override fun a(request: ka2?) {
        // A null or unmapped request leaves no current entry, so its bytes count only toward the
        // batch total.
        currentProgress = if (request != null) progressMap[request] else null
    }

    // adds size bytes to the current request being written, as well as the counter of all the bytes written.
    fun addProgress(size: Long) {
        currentProgress?.run {
            this.d = this.d + size
            if (this.d >= this.e + this.c || this.d >= this.f) {
                this.a()
            }
        }
        bytesSoFar += size

        // checks if notifyListeners should be called. Provide throttling if there is lots of activity.
        if (bytesSoFar >= bytesAtLastNotify + notifyThreshold || bytesSoFar >= maxProgress) {
            // With a threshold of 100 and 60-byte writes, listeners fire at totals 120 and 240,
            // and whenever maxProgress is reached.
            notifyListeners()
        }
    }

    // notifies each progress callback of the batch, through the batch's handler when it has one.
    fun notifyListeners() {
        // No bytes since the last notify means no callbacks, so close() does not repeat one.
        if (bytesSoFar > bytesAtLastNotify) {
            for (callback in requests.f) {
                if (callback is oa2.b) {
                    val callbackHandler = requests.c
                    if (callbackHandler == null) {
                        callback.b()
                    } else {
                        callbackHandler.post(NotifyRunnable(1, callback, this))
                    }
                }
            }
            bytesAtLastNotify = bytesSoFar
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // If closing the underlying stream throws, the final per-request reports and notify are
        // skipped.
        super.close()

        for (p in progressMap.values) {
            p.a()
        }
        notifyListeners()
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addProgress(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addProgress(length.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        addProgress(1)
    }

    companion object {

        @JvmField
        val INITIAL_VALUE = 0
    }
}
