/*
 * Immutable ReviewInfo value holding a pending intent and a no-op flag, with equality, hashing and
 * text all built from both.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewInfoValue extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoValue(PendingIntent pendingIntent, boolean isNoOp) {
        // A null intent fails at construction, so the other methods can call it without a null
        // check.
        Objects.requireNonNull(pendingIntent, "Null pendingIntent");
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ReviewInfo compares equal when its zza and zzb return an equal intent and the same
        // flag.
        if (!(obj instanceof ReviewInfo)) {
            return false;
        }
        ReviewInfo reviewInfo = (ReviewInfo) obj;
        if (this.pendingIntent.equals(reviewInfo.zza()) && this.isNoOp == reviewInfo.zzb()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so the flag hashes
        // like a Boolean.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String obj = this.pendingIntent.toString();
        boolean noOp = this.isNoOp;
        return "ReviewInfo{pendingIntent=" + obj + ", isNoOp=" + noOp + "}";
    }

    @Override
    public final PendingIntent zza() {
        return this.pendingIntent;
    }

    @Override
    public final boolean zzb() {
        return this.isNoOp;
    }
}
