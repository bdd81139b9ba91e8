package unnamed

/**
 * Action taken when a buffer is full.
 */
public enum class BufferOverflow {
    /**
     * Entry order fixes each ordinal, so reordering changes the ordinal values.
     */
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}
