/*
 * Static handlers for player events, each taking the receiving object first and the event's values
 * after it. Every body is empty, so a call has no effect whatever the arguments, null included.
 */
package unnamed;

import com.applovin.exoplayer2.an;

public final class PlayerEventsHelper {
    public static void onMediaItemTransition(an.b listener, com.applovin.exoplayer2.ab mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(an.b listener, com.applovin.exoplayer2.ac mediaMetadata) {
    }

    public static void onPlaybackParametersChanged(an.b listener, com.applovin.exoplayer2.ak value) {
    }

    public static void onTrackSelectionParametersChanged(an.b listener, com.applovin.exoplayer2.am parameters) {
    }

    public static void onAvailableCommandsChanged(an.b listener, an.a commands) {
    }

    /**
     * Overloaded: this form takes the old and new positions with a reason, and a deprecated form
     * further down takes only the reason.
     */
    public static void onPositionDiscontinuity(an.b listener, an.e oldPosition, an.e newPosition, int reason) {
    }

    public static void onEvents(an.b listener, an player, an.c events) {
    }

    public static void onTimelineChanged(an.b listener, com.applovin.exoplayer2.ba timeline, int reason) {
    }

    public static void onTracksChanged(an.b listener, com.applovin.exoplayer2.h.ad trackGroups, com.applovin.exoplayer2.j.h trackSelections) {
    }

    /**
     * Deprecated, like onSeekProcessed, onLoadingChangedLegacy and the reason-only
     * onPositionDiscontinuity; each is as empty as the rest.
     */
    @Deprecated
    public static void onPlayerStateChangedLegacy(an.b listener, boolean playWhenReady, int playbackState) {
    }

    @Deprecated
    public static void onSeekProcessed(an.b listener) {
    }

    public static void onPlaybackStateChanged(an.b listener, int state) {
    }

    /**
     * Takes the same parameter type as onPlaybackParametersChanged above and, like it, does
     * nothing.
     */
    public static void onPlaybackParametersUpdated(an.b listener, com.applovin.exoplayer2.ak value) {
    }

    public static void onPlayWhenReadyChanged(an.b listener, boolean playWhenReady, int reason) {
    }

    public static void onIsLoadingChanged(an.b listener, boolean isLoading) {
    }

    public static void onPlaybackSuppressionReasonChanged(an.b listener, int reason) {
    }

    @Deprecated
    public static void onLoadingChangedLegacy(an.b listener, boolean isLoading) {
    }

    public static void onRepeatModeChanged(an.b listener, int repeatMode) {
    }

    public static void onIsPlayingChanged(an.b listener, boolean isPlaying) {
    }

    /**
     * Kept alongside the four-argument overload above; a call with only a reason resolves here.
     */
    @Deprecated
    public static void onPositionDiscontinuity(an.b listener, int reason) {
    }

    public static void onShuffleModeEnabledChanged(an.b listener, boolean enabled) {
    }
}
