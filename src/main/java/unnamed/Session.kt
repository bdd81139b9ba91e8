package unnamed

/**
 * Adds the session's timeline on top of SessionBase.
 */
interface Session : SessionBase {
    /**
     * The [Timeline] of this session.
     */
    val timeline: Timeline
}
