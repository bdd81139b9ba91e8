/*
 * Static load-event hooks that accept an event time plus a time value or an exception and have
 * empty bodies, so calling any of them has no effect.
 */
package unnamed;

public final class PlayerLoadEvents {
    public static void onLoadStarted(com.applovin.exoplayer2.b.h.c eventTime, long timeMs) {
    }

    public static void onLoadCompleted(com.applovin.exoplayer2.b.h.c eventTime, long timeMs) {
    }

    public static void onLoadCanceled(com.applovin.exoplayer2.b.h.c eventTime) {
    }

    public static void onLoadError(com.applovin.exoplayer2.b.h.c eventTime, Exception ex) {
    }
}
