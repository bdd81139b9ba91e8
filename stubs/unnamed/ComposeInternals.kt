// Stands for the internals of Jetpack Compose (runtime, ui, animation, material), under the minified or other
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ElevationOverlay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

interface Animation {
    interface Phase {
        interface Target
    }
}

interface r46 {
    val alpha: Float
    fun a(): Long
    fun d(): Brush?
}

object qk0 {
    const val g: Long = 0L
}

interface dp0

object ee {
    fun a(mode: Int): android.graphics.BlendMode = android.graphics.BlendMode.SRC_OVER
}

interface AlphaLevels

interface GestureEvent

interface ContentHolder<T>

interface Chunk<T> {
    val values: Array<Any?>
    val end: Int
    fun isEmpty(): Boolean
}

fun Float.toFixedString(): String = toString()

@Composable
fun elevatedSurfaceColor(color: Color, overlay: ElevationOverlay?, elevation: Float): Color = color

fun surfaceModifier(modifier: Modifier, shape: Shape, color: Color, elevation: Float): Modifier = modifier

abstract class y16

interface nv1 {
    @Composable
    fun a(interactionSource: MutableInteractionSource): State<Dp>
}

interface FocusStateHolder {
    val isFocused: Boolean
}

abstract class SnapshotBase {
    abstract fun id(): Int
}

object SnapshotRegistry {
    fun currentSnapshot(): SnapshotBase = throw UnsupportedOperationException()
}

object SnapshotGlobals {
    val lock = Any()
    var openSnapshots: IdSet = IdSet.EMPTY
}

interface CompositionHandle {
    fun recordRead(value: Any?)
}

interface ObjectSet<E> {
    fun add(element: E): Boolean
}

class ProvidableLocal<T>(policy: EqualityPolicy, defaultFactory: () -> T)

enum class EqualityPolicy { DEFAULT }

object c30 {
    val b: Dp = Dp.Unspecified
    val c: Dp = Dp.Unspecified
}

class SystemDefaultFontFamily

class NamedFontFamily(name: String, fontFamilyName: String)

interface FontWeightSpec

interface ResolvedFont
