/*
 * Wraps a camera2 OutputConfiguration in a Config value and hands it to t94 as the output object.
 * The Surface constructor builds a fresh OutputConfiguration. The Object constructor accepts any
 * value, but getOutputObject then requires it to be a Config before unwrapping it.
 */
package unnamed;

import androidx.core.util.Preconditions;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

public class SurfaceOutputConfig extends t94 {

    public static final class Config {
        public final OutputConfiguration configuration;

        @Override
        public final boolean equals(Object obj) {
            // Two Configs are equal when their wrapped configurations are equal, which matches
            // hashCode.
            if (obj instanceof Config) {
                return Objects.equals(this.configuration, ((Config) obj).configuration);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Example: for a configuration hash h, this yields (h ^ 31) * 31, since shifting left
            // by 5 and subtracting once multiplies by 31.
            int hash = this.configuration.hashCode() ^ 31;
            return (hash << 5) - hash;
        }

        public Config(OutputConfiguration outputConfiguration) {
            this.configuration = outputConfiguration;
        }
    }

    public SurfaceOutputConfig(Surface surface) {
        super(new Config(new OutputConfiguration(surface)));
    }

    @Override // unnamed.t94
    public void release() {
        ((Config) a).getClass();
    }

    @Override // unnamed.t94
    public Object getOutputObject() {
        Object obj = this.a;
        // Throws IllegalArgumentException when the stored object isn't a Config, for example one
        // passed to the Object constructor.
        Preconditions.checkArgument(obj instanceof Config);
        return ((Config) obj).configuration;
    }

    public SurfaceOutputConfig(Object obj) {
        super(obj);
    }
}
