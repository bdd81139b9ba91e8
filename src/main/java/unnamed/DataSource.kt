package unnamed

/**
 * load suspends; save, delete and update are synchronous and return Any.
 */
interface DataSource {
    suspend fun load()
    fun save(item: DataItem): Any
    fun delete(item: DataItem): Any
    fun update(item: DataChange): Any
}
