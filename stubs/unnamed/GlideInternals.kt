// Stands for the internals of Glide (its downsampler, image readers and encoders, its bitmap pool and its disk cache's
// charset holder, package-private there or of another form), under the
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

interface DataDecoder {
    @Throws(IOException::class)
    fun canDecode(source: Any, options: Options): Boolean

    @Throws(IOException::class)
    fun decode(source: Any, width: Int, height: Int, options: Options): Resource<*>?
}

interface ImageReader {
    class ByteBufferReader(arrayPool: ArrayPool, buffer: ByteBuffer, parsers: List<ImageHeaderParser>) : ImageReader
}

abstract class ImageDownsampler {
    lateinit var parsers: MutableList<ImageHeaderParser>
    lateinit var arrayPool: ArrayPool

    @Throws(IOException::class)
    abstract fun decode(reader: ImageReader, width: Int, height: Int, options: Options, callbacks: DecodeCallbacks?): Resource<*>?

    interface DecodeCallbacks

    companion object {
        @JvmField
        val DEFAULT_CALLBACKS: DecodeCallbacks? = null
    }
}

interface CacheKey

interface ImageResource

interface q15 {
    @Throws(IOException::class)
    fun b(source: Any, width: Int, height: Int, options: g94): k15?

    @Throws(IOException::class)
    fun a(source: Any, options: g94): Boolean
}

interface k15

interface g94

abstract class be1 {
    @JvmField
    val d: Any? = null

    @JvmField
    val c: Any? = null

    @Throws(IOException::class)
    abstract fun a(reader: ij2.c, width: Int, height: Int, options: g94, callbacks: Any?): k15?

    companion object {
        @JvmField
        val k: Any? = null
    }
}

interface ij2 {
    class c(descriptor: android.os.ParcelFileDescriptor, d: Any?, c: Any?)
}

interface EncodeOptions

interface DataEncoder {
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean
}

object ByteBufferFiles {
    @JvmStatic
    @Throws(IOException::class)
    fun writeToFile(buffer: ByteBuffer, file: File) {}
}

// Glide's bitmap pool as SimpleBitmapPool implements it: the served BitmapPool also makes getMaxSize() and
// setSizeMultiplier(float) abstract.
interface BitmapPool {
    fun trimMemory(level: Int)
    fun clearMemory()
    fun get(width: Int, height: Int, config: android.graphics.Bitmap.Config): android.graphics.Bitmap
    fun put(bitmap: android.graphics.Bitmap)
    fun getDirty(width: Int, height: Int, config: android.graphics.Bitmap.Config): android.graphics.Bitmap
}

object Charsets {
    @JvmField val DEFAULT: java.nio.charset.Charset = kotlin.text.Charsets.US_ASCII
}
