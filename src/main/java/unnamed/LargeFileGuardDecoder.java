/*
 * Decodes images read from a ParcelFileDescriptor by wrapping it in ij2.c and handing it to the
 * be1 downsampler. a decides, from the manufacturer, the file size and the build fingerprint,
 * whether this decoder takes a file.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class LargeFileGuardDecoder implements q15 {
    public final be1 downsampler;

    public LargeFileGuardDecoder(be1 downsampler) {
        this.downsampler = downsampler;
    }

    @Override // unnamed.q15
    public final k15 b(Object obj, int i, int i2, g94 options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        be1 downsampler = this.downsampler;
        // The wrapper reuses the downsampler's d and c fields, and be1.k is passed as the final
        // argument.
        return downsampler.a(new ij2.c(parcelFileDescriptor, downsampler.d, downsampler.c), i, i2, options, be1.k);
    }

    @Override // unnamed.q15
    public final boolean a(Object obj, g94 options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        String str = Build.MANUFACTURER;
        // Files over 512 MB are not decoded on HUAWEI and HONOR devices
        if (("HUAWEI".equalsIgnoreCase(str) || "HONOR".equalsIgnoreCase(str)) && parcelFileDescriptor.getStatSize() > 536870912L) {
            return false;
        }
        this.downsampler.getClass();
        // Accepts nothing when the build fingerprint is exactly "robolectric". This check is case
        // sensitive, unlike the manufacturer check above.
        return !"robolectric".equals(Build.FINGERPRINT);
    }
}
