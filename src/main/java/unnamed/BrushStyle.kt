/*
 * Pairs a ShaderBrush with an alpha as an r46; a returns qk0.g and d returns the brush itself.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

internal data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float,
) : r46 {
    override fun a(): Long = qk0.g

    override fun d(): Brush = value
}
