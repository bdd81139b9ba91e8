package unnamed

class LifecycleCollector<T>(
    val collector: suspend (value: T) -> Unit
) : FlowCollector<T> {
    /**
     * The emitter suspends until collector finishes, so slow collectors slow emission.
     */
    override suspend fun emit(value: T) {
        collector(value)
    }
}
