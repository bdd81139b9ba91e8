/*
 * Holds one cache-bust record read through Gson: an id, the end of its time window, when it was
 * processed, an id type and a list of event ids. Equality and hashing cover every field, and the
 * event-id array is compared by content.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

public final class CacheBust {
    @SerializedName("id")
    String id;
    @SerializedName("timestamp_bust_end")
    long timeWindowEnd;
    /**
     * idType and eventIds carry no SerializedName, so Gson matches them by their field names.
     */
    public int idType;
    public String[] eventIds;
    @SerializedName("timestamp_processed")
    long timestampProcessed;

    public final String getId() {
        return this.id;
    }

    public final long getTimeWindowEnd() {
        return this.timeWindowEnd;
    }

    public final long getTimestampProcessed() {
        return this.timestampProcessed;
    }

    public final void setTimeWindowEnd(long timeWindowEnd) {
        this.timeWindowEnd = timeWindowEnd;
    }

    public final void setTimestampProcessed(long timestampProcessed) {
        this.timestampProcessed = timestampProcessed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CacheBust cacheBust = (CacheBust) obj;
        // eventIds goes through Arrays.equals, so two records whose separate arrays hold the same
        // ids are equal.
        if (this.idType != cacheBust.idType || this.timestampProcessed != cacheBust.timestampProcessed || !this.id.equals(cacheBust.id) || this.timeWindowEnd != cacheBust.timeWindowEnd || !Arrays.equals(this.eventIds, cacheBust.eventIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four scalar fields are hashed together, multiplied by 31, and the array's content
        // hash is added, which keeps hashCode consistent with the content-based equals.
        return (Objects.hash(new Object[]{this.id, Long.valueOf(this.timeWindowEnd), Integer.valueOf(this.idType), Long.valueOf(this.timestampProcessed)}) * 31) + Arrays.hashCode(this.eventIds);
    }

    @Override
    public final String toString() {
        return "CacheBust{id='" + this.id + '\'' + ", timeWindowEnd=" + this.timeWindowEnd + ", idType=" + this.idType + ", eventIds=" + Arrays.toString(this.eventIds) + ", timestampProcessed=" + this.timestampProcessed + "}";
    }
}
