/*
 * Reports connectivity by opening a socket to internetCheckAddress() within 1500 ms; any Throwable
 * gives false.
 */
package unnamed

import java.net.Socket
import kotlinx.coroutines.CoroutineScope

internal val hasInternetConnection: suspend CoroutineScope.() -> Boolean = {
    try {
        val inetAddress = internetCheckAddress()
        Socket().use { socket ->
            socket.connect(inetAddress, 1500)
        }
        true
    } catch (e: Throwable) {
        false
    }
}
