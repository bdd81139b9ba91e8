package unnamed

import java.net.InetSocketAddress
import java.net.Socket

/**
 * Blocking TCP connect to port 53 with a 1.5 s timeout; any error returns false.
 */
fun InternetConnectionCheck(): Boolean {
    return try {
        Socket().apply {
            connect(
                internetCheckAddress(),
                /* timeout = */ 1500
            )
            close()
        }
        true
    } catch (e: Throwable) {
        false
    }
}

/**
 * The address both checks connect to: 8.8.8.8 port 53, unless the system properties
 * `internetCheckHost` and `internetCheckPort` name another. The build points the host at this
 * machine for runs and tests (pom.xml), so they never reach the public address.
 */
internal fun internetCheckAddress() = InetSocketAddress(
    /* hostname = */ System.getProperty("internetCheckHost", "8.8.8.8"),
    /* port = */ Integer.getInteger("internetCheckPort", 53)
)
