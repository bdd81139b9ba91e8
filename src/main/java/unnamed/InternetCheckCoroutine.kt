package unnamed

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope

internal val hasInternetConnection: suspend CoroutineScope.() -> Boolean = {
    try {
        // Connects over TCP to port 53, blocking for up to 1500 ms; any failure gives false.
        val inetAddress = InetSocketAddress("8.8.8.8", 53)
        Socket().use { socket ->
            socket.connect(inetAddress, 1500)
        }
        true
    } catch (e: Throwable) {
        false
    }
}
