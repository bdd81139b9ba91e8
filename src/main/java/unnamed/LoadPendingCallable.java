/*
 * Callable that loads every PendingItem from the local database, sets each to status 2 and saves
 * it back. It returns the updated list, or null as soon as any save fails.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class LoadPendingCallable implements Callable {
    public final LocalDatabase database;

    public LoadPendingCallable(LocalDatabase database) {
        this.database = database;
    }

    @Override
    public final Object call() throws Exception {
        LocalDatabase database = this.database;
        List list = database.queryAll(PendingItem.class);
        for (PendingItem item : (List<PendingItem>) list) {
            // The status is set in memory before the save, so on failure the failing item and any
            // later ones keep status 2 in the list, though that list is not returned.
            item.status = 2;
            try {
                // Saves already made before a failure are not undone by this method.
                LocalDatabase.save(database, item);
            } catch (Database.DatabaseException e) {
                // a single failed write discards the whole result
                return null;
            }
        }
        return list;
    }
}
