package unnamed

import java.net.InetSocketAddress
import java.net.Socket

/**
 * Blocking TCP connect to port 53 with a 1.5 s timeout; any error returns false.
 */
fun hasInternetConnection(): Boolean {
    return try {
        Socket().apply {
            connect(
                InetSocketAddress(
                    /* hostname = */ "8.8.8.8",
                    /* port = */ 53
                ),
                /* timeout = */ 1500
            )
            close()
        }
        true
    } catch (e: Throwable) {
        false
    }
}
