/*
 * Static hooks for media load lifecycle events: start, completion, cancellation, error and discard
 * of upstream data. Each takes the listener, a window index and a media period id, plus load info
 * and media data where the event has them. Every method returns without reading its arguments, so
 * calling any of them has no observable effect.
 */
package unnamed;

import java.io.IOException;

public final class LoadEventDispatcher {
    public static void onLoadStarted(final com.applovin.exoplayer2.h.q listener, final int windowIndex,
            final com.applovin.exoplayer2.h.p.a mediaPeriodId, final com.applovin.exoplayer2.h.j loadEventInfo,
            final com.applovin.exoplayer2.h.m mediaLoadData) {
    }

    /**
     * The error and wasCanceled flag are accepted alongside the load info but are not read.
     */
    public static void onLoadError(final com.applovin.exoplayer2.h.q listener, final int windowIndex,
            final com.applovin.exoplayer2.h.p.a mediaPeriodId, final com.applovin.exoplayer2.h.j loadEventInfo,
            final com.applovin.exoplayer2.h.m mediaLoadData, final IOException error, final boolean wasCanceled) {
    }

    public static void onUpstreamDiscarded(final com.applovin.exoplayer2.h.q listener, final int windowIndex,
            final com.applovin.exoplayer2.h.p.a mediaPeriodId, final com.applovin.exoplayer2.h.m mediaLoadData) {
    }

    public static void onLoadCompleted(final com.applovin.exoplayer2.h.q listener, final int windowIndex,
            final com.applovin.exoplayer2.h.p.a mediaPeriodId, final com.applovin.exoplayer2.h.j loadEventInfo,
            final com.applovin.exoplayer2.h.m mediaLoadData) {
    }

    public static void onLoadCanceled(final com.applovin.exoplayer2.h.q listener, final int windowIndex,
            final com.applovin.exoplayer2.h.p.a mediaPeriodId, final com.applovin.exoplayer2.h.j loadEventInfo,
            final com.applovin.exoplayer2.h.m mediaLoadData) {
    }
}
