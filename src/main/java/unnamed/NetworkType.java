package unnamed;

/**
 * A set of network types.
 */
public enum NetworkType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
