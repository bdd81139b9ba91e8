/*
 * items stays false through the IO connectivity check and the fixed 4.2 second delay, which runs
 * even when connected, so the retry state stays hidden at least that long and onConnected is
 * called only afterwards.
 */
package unnamed

import com.garbetec.irinterstitial.presentation.activity.InternetConnectionCheckActivity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Re-checks the connection, waits, then continues or shows the retry state again.
suspend fun regainConnectionCoroutine(
    items: MutableState<Boolean>,
    activity: InternetConnectionCheckActivity,
    onConnected: () -> Unit
) {
    items.value = false

    val connected = withContext(Dispatchers.IO, hasInternetConnection)

    delay(4200L)

    if (connected) {
        onConnected()
    } else {
        items.value = true
    }
}
