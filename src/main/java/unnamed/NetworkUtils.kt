package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network, as ConnectivityManager sees it.
 */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isOffline(context: Context): Boolean = !isConnected(context)
}
