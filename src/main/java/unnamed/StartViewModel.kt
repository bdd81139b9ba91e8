/*
 * Turns start-screen events into one-shot navigation effects. A Launched event stores the splash
 * start time and the launch type in AppSession, then asks for the splash. A result carrying the
 * splash's request code asks to move on, whatever its result code, and Restarted does nothing.
 * Effects pass through a buffered channel read as a flow, so an effect sent before anyone collects
 * waits in the buffer, and each effect reaches one collector.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.Date

/**
 * Records how the app was opened, sends the start screen to the splash, and on to the app when the
 * splash returns.
 */
class StartViewModel : ViewModel() {
    /**
     * trySend never suspends: if the buffer is full, the effect is dropped and the failed result
     * is ignored.
     */
    private val effectChannel = Channel<StartEffect>(Channel.BUFFERED)
    val effects: Flow<StartEffect> = effectChannel.receiveAsFlow()

    fun onEvent(event: StartEvent) {
        when (event) {
            is StartEvent.Launched -> {
                // The time is set here, before OpenSplash is sent, so it is already there when the
                // splash starts.
                AppSession.splashStartTime = Date()
                AppSession.launchType = launchTypeOf(event)
                effectChannel.trySend(StartEffect.OpenSplash)
            }
            is StartEvent.ActivityResult -> {
                // Results for any other request code are ignored.
                if (event.requestCode == StartEffectHandler.SPLASH_REQUEST_CODE) {
                    effectChannel.trySend(StartEffect.NavigateNext)
                }
            }
            StartEvent.Restarted -> Unit
        }
    }

    /**
     * A deep link wins over a push. An event with both deepLink and pushMessageReceived gives
     * DeepLink.
     */
    private fun launchTypeOf(event: StartEvent.Launched): LaunchType = when {
        event.deepLink != null -> LaunchType.DeepLink(Uri.parse(event.deepLink))
        // Within a push the order is link, then performanceLink, then blogLink. A push with none
        // of them gives Push(null, null).
        event.pushMessageReceived -> when {
            event.link != null -> LaunchType.Push(event.link, NotificationKind.Link)
            event.performanceLink != null -> LaunchType.Push(event.performanceLink, NotificationKind.Performance)
            event.blogLink != null -> LaunchType.Push(event.blogLink, NotificationKind.Blog)
            else -> LaunchType.Push(null, null)
        }
        else -> LaunchType.Default
    }
}
