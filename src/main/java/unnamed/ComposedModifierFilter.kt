package unnamed

import androidx.compose.ui.Modifier

/**
 * True for every element that is not a dp0. This drives composeModifier's fast path.
 */
object ComposedModifierFilter : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean {
        return element !is dp0
    }
}
