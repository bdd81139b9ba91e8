// Stands for the internals of the ad and app-event SDKs (Facebook's request progress counting), under the other
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; no logic.
package unnamed

import android.os.Handler

interface StatsSink {
    fun setKey(key: StatsKey?)
}

interface StatsKey

class KeyStats(handler: Handler, key: StatsKey) {
    var bytes: Long = 0
}
