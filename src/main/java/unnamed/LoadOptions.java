/*
 * Immutable pair of a load config and an enabled flag; the no-argument form is disabled with a
 * null config.
 */
package unnamed;

public final class LoadOptions {
    public final boolean enabled;
    public final LoadConfig config;

    public LoadOptions() {
        this(null, false);
    }

    public LoadOptions(LoadConfig config, boolean enabled) {
        this.enabled = enabled;
        this.config = config;
    }
}
