package unnamed

class NoInterstitialLoadedHandler(val manager: InterstitialAdManager, val adType: InterstitialPlacement) : InterstitialCallback {
    override fun onNoInterstitialLoaded() {
        val error = "No interstitial loaded: ${adType.name}"
        // Logs the missing placement, then lets the manager handle it.
        AdLog.log("IRAds_Interstitial", error)
        manager.handleNotLoaded(adType)
    }
}
