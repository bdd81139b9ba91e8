package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps a loaded native ad in its slot and tells the listener, if any.
 */
class NativeAdReceiver(
    private val slot: NativeAdSlot,
    private val listener: LoadListener?,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        slot.nativeAd = nativeAd
        listener?.onLoaded()
    }
}
