// Stands for the internals of Firebase (Auth's token refresher, In-App Messaging's stream manager), under the
// minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

abstract class zzam {
    abstract fun v(message: String)

    companion object {
        @JvmStatic
        fun zza(): zzam = throw UnsupportedOperationException()
    }
}

abstract class TokenRefresher(@JvmField val scheduler: Scheduler) {
    interface Scheduler {
        fun zzd()
    }
}

object InAppMessageStreamManager {
    @JvmStatic
    fun i(value: String) {}
}
