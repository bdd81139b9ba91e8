package unnamed

/**
 * Contract for setting an int mode and creating a Session for an endpoint string.
 */
interface SessionFactory {
    fun setMode(mode: Int)
    fun createSession(endpoint: String): Session
}
