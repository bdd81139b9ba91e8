/*
 * Loads a native ad for one AdRegistry entry and steps down from the high floor to the mid floor
 * to the no floor. loadForFloor picks the slot and unit name for a floor, then calls loadAd2,
 * which builds an AdLoader with muted video for that slot. The loader's listener gets a
 * FloorFallback tied to this manager and the current floor. fallBack moves one floor down and ends
 * with a log at NO_FLOOR.
 */
package unnamed

import android.content.Context

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoaderManager(adUniqueName: String, context: Context) {
    val appContext: Context = context

    /**
     * Resolved on first use, and throws if AdRegistry has no entry for adUniqueName.
     */
    val ad: NativeAdConfig by lazy{ AdRegistry.ads.get(adUniqueName)!! }

    fun loadAd2(floor: AdFloor, slot: NativeAdSlot, nativeName: String) {
        if (nativeName.isValidAdUnitId()) {
            val adListener = FloorFallback(this, floor)
            val nativeLoader = ad.exceptionClass
            // Only load when the slot holds no ad yet.
            if (slot.nativeAd == null) {
                val slotContext = slot.context
                // With ads hidden for the slot context, it returns without loading and without falling back.
                if (!slotContext.shouldHideAds()) {
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    AdLoader.Builder(slotContext, slot.adUnitId()).withNativeAdOptions(nativeAdOptions)
                        .forNativeAd(NativeAdReceiver(slot, null))
                        .withAdListener(FloorAdListener(nativeLoader, slot, adListener)).build()
                        .loadAd(AdRequest.Builder().build())
                }
            }
        } else {
            // An invalid unit name skips this floor, so an invalid high-floor name goes straight
            // to MID_FLOOR.
            fallBack(floor)
        }
    }

    /**
     * NO_FLOOR is the last floor, so it only logs and the chain stops there.
     */
    fun fallBack(floor: AdFloor) {
        when (floor) {
            AdFloor.HIGH_FLOOR -> loadForFloor( AdFloor.MID_FLOOR)
            AdFloor.MID_FLOOR -> loadForFloor( AdFloor.NO_FLOOR)
            AdFloor.NO_FLOOR -> AdsLogger.info("IRAds_Native","No native ads available")
        }
    }

    fun loadForFloor(floor: AdFloor) {
        // Checked before every floor, so hiding ads also stops a fallback in progress.
        if (appContext.shouldHideAds()) {
            return
        }
        when (floor) {
            AdFloor.HIGH_FLOOR -> loadAd2(floor, ad.highFloorSlot, ad.highFloorName)
            AdFloor.MID_FLOOR -> loadAd2(floor, ad.midFloorSlot, ad.midFloorName)
            AdFloor.NO_FLOOR -> loadAd2(floor, ad.noFloorSlot, ad.noFloorName)
        }
    }

}
