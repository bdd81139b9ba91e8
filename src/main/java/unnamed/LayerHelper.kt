/*
 * Forwards layer-type requests for a view to two setters, passing the layer type first.
 */
package unnamed

import android.view.View

object LayerHelper {
    fun setLayerType(view: View, layerType: Int) {
        LayerTypeSetter.setLayerType(layerType,view)
    }

    fun setLayerTypeCompat(view: View, layerType: Int) {
        LayerTypeCompatSetter.setLayerType(layerType,view)
    }
}
