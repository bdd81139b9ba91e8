/*
 * Runs against an open SQLite database to read the dropped-event counts for each source from the
 * log_event_dropped table. It passes the query, the caller's map and the metrics builder to the
 * event store's helper N, and returns that helper's result. The map and the builder are the same
 * objects the creator passed in.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.HashMap;
import java.util.Map;

public final class DroppedEventsQuery implements SQLiteEventStore.a
{
    public final SQLiteEventStore eventStore;
    public final Map metricsBySource;
    public final ClientMetrics.Builder metricsBuilder;
    
    public DroppedEventsQuery(final SQLiteEventStore eventStore, final HashMap metricsBySource, final ClientMetrics.Builder metricsBuilder) {
        this.eventStore = eventStore;
        this.metricsBySource = metricsBySource;
        this.metricsBuilder = metricsBuilder;
    }
    
    @Override
    public final Object apply(final Object o) {
        // The argument must be a SQLiteDatabase; any other object fails the cast.
        final SQLiteDatabase database = (SQLiteDatabase)o;
        final Map metricsBySource = this.metricsBySource;
        return SQLiteEventStore.N(this.eventStore, "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", metricsBySource, this.metricsBuilder, database);
    }
}
