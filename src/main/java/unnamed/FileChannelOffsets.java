/*
 * Works out once, when the class loads, the raw field offset of the channel field in
 * java.io.FileOutputStream through UnsafeAccess, and keeps a per-thread slot for a soft-referenced
 * byte array. A missing class, an unavailable UnsafeAccess or any error during the lookup leaves
 * channelFieldOffset at -1, so callers must check for -1 before using it as an offset.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

public final class FileChannelOffsets
{
    /**
     * Each thread sees its own empty slot until it sets one, and the SoftReference lets the
     * collector reclaim the array under memory pressure.
     */
    public static final ThreadLocal<SoftReference<byte[]>> byteBufferCache;
    public static final Class<?> fileOutputStreamClass;
    public static final long channelFieldOffset;
    
    static {
        byteBufferCache = new ThreadLocal<SoftReference<byte[]>>();
        Class<?> forName = null;
        try {
            forName = Class.forName("java.io.FileOutputStream");
        }
        catch (ClassNotFoundException ex) {
            forName = null;
        }
        fileOutputStreamClass = forName;
        long n2;
        if (FileChannelOffsets.fileOutputStreamClass != null) {
            try {
                if (UnsafeAccess.available) {
                    final Field channelField = FileChannelOffsets.fileOutputStreamClass.getDeclaredField("channel");
                    n2 = UnsafeAccess.memoryAccessor.objectFieldOffset(channelField);
                }
                else {
                    n2 = -1L;
                }
            }
            catch (Throwable t) {
                // Catching Throwable also covers a missing channel field or a refused reflective
                // or unsafe lookup, so class loading itself never fails here.
                n2 = -1L;
            }
        }
        else {
            n2 = -1L;
        }
        channelFieldOffset = n2;
    }
}
