/*
 * Wraps a snapshot-creating block. After the block returns, the new snapshot's id is added to the
 * global open set under the global lock, and the snapshot is returned; a result that is not a
 * SnapshotBase fails the cast.
 */
package unnamed

class GlobalSnapshotInvoker(
    val block: Function1<IdSet, Any>,
) : Function1<IdSet, Any>, LambdaBase(1) {
    override fun invoke(invalid: IdSet): Any {
        val result = block.invoke(invalid) as SnapshotBase
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.add(result.id())
        }
        return result
    }
}
