package unnamed

import android.Manifest

/**
 * Runtime permission groups, each requested as one array.
 */
object Permissions {
    @JvmField
    val CAMERA = arrayOf(Manifest.permission.CAMERA)
}
