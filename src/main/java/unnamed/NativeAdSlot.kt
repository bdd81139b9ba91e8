package unnamed

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/**
 * One floor's native ad: holds the ad a load returns until it is taken.
 */
abstract class NativeAdSlot(application: Application) {
    val context: Context = application
    var nativeAd: NativeAd? = null

    abstract fun adUnitId(): String
}
