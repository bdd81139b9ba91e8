/*
 * When no interstitial has loaded, logs the ad type's name under the interstitial tag and asks the
 * ad manager to fall back from that floor.
 */
package unnamed

class NoInterstitialLoadedHandler(val manager: InterstitialAd, val adType: AdFloor) : InterstitialCallback {
    override fun onNoInterstitialLoaded() {
        val error = "No interstitial loaded: ${adType.name}"
        AdsLogger.log("IRAds_Interstitial", error)
        manager.fallbackFloor(adType)
    }
}
