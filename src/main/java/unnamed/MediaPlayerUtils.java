/*
 * Seeks a MediaPlayer to the frame closest to a millisecond position, not just to a nearby sync
 * frame.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPlayerUtils {

    public static void seekTo(MediaPlayer mp, long msec) {
        mp.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
    }
}
