/*
 * Chooses ModernImpl on API 28 (P) and above, and LegacyImpl below that.
 */
package unnamed

import android.os.Build

class ProviderHolder {
    val implementation: DeviceImpl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ModernImpl()
    } else {
        LegacyImpl()
    }
}
