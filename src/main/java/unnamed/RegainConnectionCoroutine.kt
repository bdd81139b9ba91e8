package unnamed

import com.garbetec.irinterstitial.presentation.activity.InternetConnectionCheckActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Re-checks the connection, waits, then continues or shows the retry state again.
suspend fun regainConnectionCoroutine(
    items: av3<Boolean>,
    activity: InternetConnectionCheckActivity,
    onConnected: o52<yg6>
) {
    // Set to false before the check and set back to true only when the check fails.
    items.value = false

    @Suppress("UNCHECKED_CAST")
    val connected = withContext(xb1.b, ConnectionCheckLambda(null) as suspend CoroutineScope.() -> Boolean)

    // The wait runs after the check whatever its result.
    delay(4200L)

    if (connected) {
        onConnected.b()
    } else {
        items.value = true
    }
}
