// Stands for the internals of OkHttp (its platform and TLS helpers), under the names that the code uses, which
// no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import java.io.IOException
import java.lang.reflect.Method
import javax.net.ssl.SSLSocket

interface AlpnProtocol

abstract class ReflectivePlatform(
    sslSocketClass: Class<*>,
    setUseSessionTickets: Method,
    setHostname: Method,
    getAlpnSelectedProtocol: Method,
    setAlpnProtocols: Method,
) {
    @Throws(IOException::class)
    abstract fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: MutableList<AlpnProtocol>)

    abstract fun getSelectedProtocol(sslSocket: SSLSocket): String?
}

object SslSocketsCompat {
    @JvmStatic
    fun configure(sslSocket: SSLSocket) {}
}

object AlpnProtocols {
    @JvmStatic
    fun names(protocols: List<AlpnProtocol>): List<String> = emptyList()
}

object Strings {
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}

interface ByteSource : java.io.Closeable {
    @Throws(IOException::class)
    fun read(sink: SegmentBuffer, byteCount: Long): Long

    fun timeout(): IoTimeout
}

abstract class IoTimeout {
    abstract fun throwIfReached()
}

abstract class SegmentBuffer {
    @JvmField
    var head: BufferSegment? = null

    @JvmField
    var size: Long = 0L

    abstract fun writableSegment(minimumCapacity: Int): BufferSegment
}

abstract class BufferSegment {
    @JvmField
    var data: ByteArray? = null

    @JvmField
    var pos: Int = 0

    @JvmField
    var limit: Int = 0

    abstract fun pop(): BufferSegment?
}

object SegmentRecycler {
    @JvmStatic
    fun recycle(segment: BufferSegment) {}
}

object TextUtil {
    @JvmStatic
    fun concat(text: String, value: Long): String = text + value
}
