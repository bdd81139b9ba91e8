/*
 * Wraps an Android OutputConfiguration built from a Surface, or any object passed directly, and
 * hands it back as the output object. release does nothing.
 */
package unnamed;

import androidx.core.util.Preconditions;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class SurfaceOutputConfig2 extends t94
{
    public SurfaceOutputConfig2(final Surface surface) {
        super(new OutputConfiguration(surface));
    }

    public SurfaceOutputConfig2(final Object o) {
        super(o);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Object getOutputObject() {
        final Object wrapped = this.a;
        // checkArgument throws an IllegalArgumentException when the object read from field a is
        // not an OutputConfiguration, for example an object passed through the Object constructor.
        Preconditions.checkArgument(wrapped instanceof OutputConfiguration);
        return wrapped;
    }
}
