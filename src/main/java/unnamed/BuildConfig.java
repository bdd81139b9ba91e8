package unnamed;

/**
 * The build's constants, as Gradle's BuildConfig would give them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final boolean FIREBASE_ACTIVATED = true;
}
