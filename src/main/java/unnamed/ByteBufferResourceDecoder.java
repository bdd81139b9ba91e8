/*
 * Adapts an ImageDownsampler to the DataDecoder contract for ByteBuffer input: decoding wraps the
 * buffer in a reader built from the downsampler's header parsers and array pool, then delegates
 * the rest with the default callbacks.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ByteBufferResourceDecoder implements DataDecoder {

    public final ImageDownsampler decoder;

    public ByteBufferResourceDecoder(ImageDownsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    public final boolean canDecode(Object obj, Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        this.decoder.getClass();
        return true;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        ImageDownsampler downsampler = this.decoder;
        List<ImageHeaderParser> list = downsampler.parsers;
        ArrayPool arrayPool = downsampler.arrayPool;
        return downsampler.decode(new ImageReader.ByteBufferReader(arrayPool, byteBuffer, list), i, i2, options, ImageDownsampler.DEFAULT_CALLBACKS);
    }
}
