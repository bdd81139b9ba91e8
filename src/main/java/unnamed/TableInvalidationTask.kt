/*
 * Runs a pending refresh for Room's invalidation tracker. It reads the invalidated table ids from
 * the modification log inside a non-exclusive transaction and asks the syncer to sync when any are
 * found. It then passes that set to every registered observer after releasing the close lock.
 */
package unnamed

import android.database.sqlite.SQLiteException
import android.util.Log

internal class TableInvalidationTask(val tracker: InvalidationTracker) : Runnable {
    fun queryInvalidatedTableIds(): Set<Int> {
        val tableIdBuilder = SetFactory.newBuilder()
        tracker.database.query(
            QueryWrapper("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
            null
        ).use {
            while (it.moveToNext()) {
                // Only the first column of each row is read as the table id, so this depends on
                // the log table's column order.
                tableIdBuilder.add(it.getInt(0))
            }
        }

        val invalidatedTableIds = SetFactory.build(tableIdBuilder)
        if (invalidatedTableIds.isNotEmpty()) {
            // If the syncer is null, checkNotNull throws IllegalStateException, which run()
            // catches and logs, and the result becomes the empty set.
            checkNotNull(tracker.syncer)
            val syncer = tracker.syncer
            requireNotNull(syncer)

            syncer.sync()
        }
        return invalidatedTableIds
    }

    override fun run() {
        val lock = tracker.database.closeLock.readLock()
        // Holding the read lock lets several runs overlap while keeping out any holder of the
        // write lock; the finally block releases it on every path, early returns included.
        lock.lock()
        val invalidatedTableIds: Set<Int> = try {
            if (tracker.isClosed()) {
                return
            }
            // Atomically clears the pending flag, so a given refresh request is handled by one run
            // only; if nothing is pending, the run does nothing.
            if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                return
            }
            // Returns without querying when the current thread already holds the database lock.
            if (tracker.database.openHelper.writableDatabase.isDbLockedByCurrentThread) {
                return
            }
            val db = tracker.database.openHelper.writableDatabase
            db.beginTransactionNonExclusive()
            try {
                val tableIds = queryInvalidatedTableIds()
                db.setTransactionSuccessful()
                tableIds
            } finally {
                db.endTransaction()
            }
        } catch (e1: IllegalStateException) {
            // may happen if db is closed. just log.
            Log.e(
                "ROOM",
                "Cannot run invalidation tracker. Is the db closed?",
                e1
            )
            EmptySetHolder.INSTANCE
        } catch (e1: SQLiteException) {
            Log.e(
                "ROOM",
                "Cannot run invalidation tracker. Is the db closed?",
                e1
            )
            EmptySetHolder.INSTANCE
        } finally {
            lock.unlock()
        }
        if (invalidatedTableIds.isNotEmpty()) {
            // Observers are called after the close lock is released, while the observerMap monitor
            // is held so the map can't change during the loop.
            synchronized(tracker.observerMap) {
                for (entry in tracker.observerMap) {
                    entry.value.onInvalidated(invalidatedTableIds)
                }
            }
        }
    }
}
