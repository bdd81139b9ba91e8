/*
 * Consumes cursor rows and builds a list of batches with no repeated batch id, filling the set and
 * list that the caller passes in.
 */
package unnamed;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BatchCollector implements Consumer {
    public final com.google.firebase.firestore.local.f db;
    public final List batches;
    public final Set seenBatchIds;

    public BatchCollector(com.google.firebase.firestore.local.f db, HashSet hashSet, ArrayList arrayList) {
        this.db = db;
        this.seenBatchIds = hashSet;
        this.batches = arrayList;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        Cursor cursor = (Cursor) obj;
        this.db.getClass();
        // Column 0 holds the batch id and column 1 the blob that db.k turns into a batch. A row
        // whose id is already in the set is skipped, so only the first row for each id is kept.
        int i2 = cursor.getInt(0);
        if (!this.seenBatchIds.contains(Integer.valueOf(i2))) {
            this.seenBatchIds.add(Integer.valueOf(i2));
            this.batches.add(this.db.k(i2, cursor.getBlob(1)));
        }
    }
}
