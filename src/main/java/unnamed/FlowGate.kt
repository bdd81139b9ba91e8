/*
 * Admits a session for a flow identifier only while the repository's count is below its limit and
 * the identifier is not yet registered. Admission reserves a slot, then registers the identifier.
 */
package unnamed

class FlowGate(
    val repository: SessionRepository,
) : SessionFactory {
    override fun setMode(mode: Int) {
        repository.setMode(mode)
    }

    override fun createSession(flowIdentifier: String): SessionResult {
        repository.apply {
            val limit = limit()
            val count = count()
            val registered = contains(flowIdentifier)
            if (count >= limit || registered) {
                return SessionResult.Rejected
            }
            reserveSlot()
            register(flowIdentifier)
        }
        return SessionResult.Accepted
    }
}
