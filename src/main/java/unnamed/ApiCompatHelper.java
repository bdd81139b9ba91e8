/*
 * Wraps two platform setters: one makes an ImageDecoder use software memory, the other toggles
 * fallback-font line spacing on a StaticLayout builder.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.text.StaticLayout;

public final class ApiCompatHelper {

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setLineSpacingFallbacks(StaticLayout.Builder builder, boolean enabled) {
        builder.setUseLineSpacingFromFallbacks(enabled);
    }
}
