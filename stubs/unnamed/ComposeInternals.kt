// Stands for the internals of Jetpack Compose (runtime, ui, animation, material), under the minified or other
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packInts
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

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

interface hr3 {
    object a {
        val a: hr3 = object : hr3 {}
    }
}

interface nu0 {
    object a {
        val a: nu0 = object : nu0 {}
    }
}

interface TrackedState

open class SnapshotBase(val snapshotId: Int, val invalid: IdSet) {
    fun id(): Int = snapshotId
    var disposed: Boolean = false
    open fun dispose() {
        disposed = true
    }
    fun release() {}
    open fun readObserver(): Function1<Any?, Unit>? = null
    open fun isReadOnly(): Boolean = true
    open fun writeObserver(): Function1<Any?, Unit>? = null
    open fun pin() {}
    open fun unpin() {}
    open fun onInitialized() {}
    open fun onWrite(state: TrackedState) {}
    open fun takeNestedSnapshot(q: Function1<Any?, Unit>?): SnapshotBase = this
}

class NestedReadOnlySnapshot(
    id: Int,
    invalid: IdSet,
    readObserver: Function1<Any?, Unit>?,
    parent: SnapshotBase,
) : SnapshotBase(id, invalid)

object SnapshotGlobals {
    val lock = Any()
    var openSnapshots: IdSet = IdSet.EMPTY
    fun validateOpen(snapshot: SnapshotBase) {}
}

interface Recomposer {
    val r: CoroutineContext
}

class RecompositionBlock(parentFrame: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

object Easings {
    val defaultEasing: Easing = FastOutSlowInEasing
}

class RequestEntry(val continuation: kotlinx.coroutines.CancellableContinuation<Unit>)

abstract class wp4<T>(provider: () -> T) {
    abstract fun a(new: T, current: ku5<T>?): ku5<T>
}

interface ku5<T> {
    val value: T
}

class aw5<T>(override val value: T) : ku5<T>

class MutableVector<T>(val content: Array<T?>) {
    var size: Int = 0
}

interface BringIntoViewRequester {
    suspend fun bringIntoView(rect: Rect?)
}

interface IndicationInstance {
    fun ContentDrawScope.drawIndication()
}

interface BringIntoViewParent {
    suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?)
}

interface Responder {
    val defaultParent: BringIntoViewParent
    fun layoutCoordinates(): LayoutCoordinates?
}

object BringIntoViewParents {
    val localParent: Any? = null
}

object ModifierLocalReader {
    fun read(node: Any, local: Any?): Any? = null
}

class RectProvider(val rect: Rect?, val responder: Responder) : () -> Rect? {
    override fun invoke(): Rect? = rect
}

abstract class IndicationNodeFactory(val bounded: Boolean, val radius: Float, val color: State<Color>) {
    @Composable
    abstract fun createInstance(
        interactionSource: InteractionSource,
        bounded: Boolean,
        radius: Float,
        color: State<Color>,
        rippleAlpha: State<RippleAlpha>
    ): IndicationInstance
}

class EditModeRippleInstance(
    bounded: Boolean,
    radius: Float,
    color: State<Color>,
    rippleAlpha: State<RippleAlpha>
) : IndicationInstance {
    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }
}

class RippleHostView(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

class RippleNode(
    bounded: Boolean,
    radius: Float,
    color: State<Color>,
    rippleAlpha: State<RippleAlpha>,
    rippleHostView: RippleHostView
) : IndicationInstance {
    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }
}

abstract class y16

interface nv1 {
    @Composable
    fun a(interactionSource: MutableInteractionSource): State<Dp>
}

interface FocusStateHolder {
    val isFocused: Boolean
}

object SnapshotRegistry {
    fun currentSnapshot(): SnapshotBase = throw UnsupportedOperationException()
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

@Composable
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }

class BoxWithConstraintsScopeImpl(
    private val density: Density,
    override val constraints: Constraints
) : BoxWithConstraintsScope {
    override val minWidth: Dp get() = with(density) { constraints.minWidth.toDp() }
    override val maxWidth: Dp get() = with(density) { constraints.maxWidth.toDp() }
    override val minHeight: Dp get() = with(density) { constraints.minHeight.toDp() }
    override val maxHeight: Dp get() = with(density) { constraints.maxHeight.toDp() }
    override fun Modifier.align(alignment: Alignment): Modifier = this
    override fun Modifier.matchParentSize(): Modifier = this
}

object DensityPacking {
    const val UNSPECIFIED: Long = 0L
}

interface ParagraphMetrics {
    val width: Float
    val height: Float
}

class TextLayoutInput(
    val text: AnnotatedString,
    val style: TextStyle,
    val placeholders: List<AnnotatedString.Range<Placeholder>>,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamily.Resolver,
    val constraints: Long,
)

class TextLayoutResult(val layoutInput: TextLayoutInput, val metrics: ParagraphMetrics, val size: Long)

object ConstraintsFactory {
    fun constrain(constraints: Long, size: Long): Long = size
}

object IntSizes {
    fun pack(width: Int, height: Int): Long = packInts(width, height)
}

object PixelRounding {
    fun ceilToInt(value: Float): Int = kotlin.math.ceil(value).toInt()
}

class SystemDefaultFontFamily

class NamedFontFamily(name: String, fontFamilyName: String)

interface FontWeightSpec

interface ResolvedFont
