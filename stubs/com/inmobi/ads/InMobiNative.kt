// Stands for the InMobi SDK's native ad (the InMobi SDK isn't served), with the members that
// unnamed/InMobiNativeAdMapper.java calls; nothing is shown, clicked or tracked.
package com.inmobi.ads

abstract class InMobiNative {
    abstract fun reportAdClickAndOpenLandingPage()

    abstract fun resume()

    abstract fun pause()
}
