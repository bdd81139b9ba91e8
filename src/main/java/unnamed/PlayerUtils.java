/*
 * Static helpers on two player objects: swapListeners does nothing when both arguments are the
 * same object, and isReleased returns false for any argument.
 */
package unnamed;

public final class PlayerUtils {
    public static void swapListeners(com.applovin.exoplayer2.d.f oldPlayer, com.applovin.exoplayer2.d.f newPlayer) {
        if (oldPlayer == newPlayer) {
            return;
        }
        // Otherwise null is passed to a on the new player and to b on the old one; a null on
        // either side skips that call.
        if (newPlayer != null) {
            newPlayer.a((com.applovin.exoplayer2.d.g.a) null);
        }
        if (oldPlayer != null) {
            oldPlayer.b(null);
        }
    }

    public static boolean isReleased(com.applovin.exoplayer2.d.f player) {
        return false;
    }
}
