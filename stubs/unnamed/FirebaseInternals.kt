// Stands for the internals of Firebase (its preference-backed queues and stored entries), under the names that
// the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.Executor
import java.util.regex.Pattern

interface PreferenceQueue {
    fun peek(): String?
    fun update(value: String)

    companion object {
        @JvmStatic
        fun create(preferences: SharedPreferences, executor: Executor): PreferenceQueue = throw UnsupportedOperationException()
    }
}

class ConfigEntry(first: String, second: String) {
    lateinit var serialized: String

    companion object {
        @JvmField
        val SEPARATOR_PATTERN: Pattern = Pattern.compile("!")
    }
}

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

abstract class IndexingScheduler {
    @JvmField
    var timer: java.util.Timer? = null

    @JvmField
    var pendingJob: Any? = null

    companion object {
        const val TAG = "IndexingScheduler"
    }
}
