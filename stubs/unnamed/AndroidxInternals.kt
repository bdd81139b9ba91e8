// Stands for the internals of the AndroidX libraries (core, appcompat, fragment, lifecycle), under the
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import android.view.View

object LayerTypeSetter {
    fun setLayerType(layerType: Int, view: View) {}
}

object LayerTypeCompatSetter {
    fun setLayerType(layerType: Int, view: View) {}
}
