// Stands for the internals of Jetpack Compose (runtime, ui, animation, material), under the minified or other
// names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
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
    fun d(first: Long, second: Long): Boolean = throw UnsupportedOperationException()
    fun j(color: Long): String = throw UnsupportedOperationException()
}

interface dp0 : hr3.b {
    val b: Factory

    interface Factory {
        fun j(modifier: hr3, composer: fp0, changed: Int): hr3
    }
}

object ee {
    /**
     * Every mode gives SRC_OVER here, unlike Compose's conversion to the platform BlendMode, which
     * maps each blend mode to its own platform mode.
     */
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

/**
 * The color comes back as given, unlike Material's surface color at elevation, which applies the
 * overlay when the color is the theme's surface color.
 */
@Composable

fun elevatedSurfaceColor(color: Color, overlay: ElevationOverlay?, elevation: Float): Color = color

/**
 * The modifier comes back as given, unlike Material's Surface, which adds shadow, background and
 * clip for the shape.
 */
fun surfaceModifier(modifier: Modifier, shape: Shape, color: Color, elevation: Float): Modifier = modifier

interface hr3 {
    fun c(predicate: (b) -> Boolean): Boolean
    fun <R> f(initial: R, operation: (R, b) -> R): R
    fun b(other: hr3): hr3

    interface b : hr3

    object a {
        lateinit var a: hr3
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
    /**
     * Returns the same snapshot, unlike Compose's takeNestedSnapshot, which opens a new nested
     * read-only snapshot with its own id.
     */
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
    /**
     * Does nothing, unlike Compose's snapshot check, which throws when the snapshot is not among
     * the open ones.
     */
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
    /**
     * Only the content is drawn, so no ripple appears, unlike Compose's ripple, which draws its
     * ripple and state layer over the content.
     */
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
    /**
     * Also draws only the content and never adds a ripple through the host view, unlike Compose's
     * ripple node.
     */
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

/**
 * No child is measured or placed: the box takes the minimum size of the constraints, unlike
 * Compose's Box policy, which measures the children, sizes to them and aligns them.
 */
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
    /**
     * Both modifiers come back as given, unlike BoxWithConstraints, where they add alignment or
     * parent-size layout data.
     */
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
    /**
     * The size is not clamped, unlike Compose's constrain, which coerces width and height into the
     * constraint ranges.
     */
    fun constrain(constraints: Long, size: Long): Long = size
    /**
     * Returns 0L whatever the bounds, unlike Compose's Constraints factory, which packs all four
     * into the value.
     */
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = 0L
}

object IntSizes {
    fun pack(width: Int, height: Int): Long = packInts(width, height)
}

object PixelRounding {
    fun ceilToInt(value: Float): Int = kotlin.math.ceil(value).toInt()
}

interface AttachableElement {
    fun onUpdate()
}

interface fp0 {
    fun p(key: Int)
    fun B()
    fun z(): Int
    fun A(key: Any?): Any?
    fun q(): Any?
    fun j(value: Any?)
    fun y(effect: Any?)

    object a {
        lateinit var a: Any
    }
}

interface Composer {
    fun compositeKeyHash(): Int
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun inserting(): Boolean
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun apply(value: Any?, block: Any?)
    fun isSkipping(): Boolean
    fun skipToGroupEnd()
    val skipping: Boolean
    fun changed(value: Any?): Boolean
    fun recordSideEffect(effect: () -> Unit)
    fun compoundKeyHash(): Int
    fun currentCompositionLocalMap(): Any?
    fun applier(): Any?
    fun startReusableNode()
    fun isInserting(): Boolean
    fun createNode(factory: Any?)
    fun useNode()
    fun endNode()

    companion object {
        lateinit var Empty: Any
    }
}

interface SkippableUpdater {
    val composer: Composer

    companion object {
        fun box(composer: Composer): Any? = composer
    }
}

object ComposedModifiers {
    /**
     * The modifier comes back as given, unlike Compose's materialize, which replaces composed
     * elements with what their factories build.
     */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = modifier
}

object Updater {
    /**
     * Does nothing, unlike Compose's Updater.set, which runs the block with the value when
     * inserting or when the value changed.
     */
    fun set(composer: Composer, value: Any?, block: Any?) {}
}

interface ComposeUiNode {
    companion object {
        val setModifier: Any? = null
        val setCompositeKeyHash: Any? = null
        val Constructor: Any? = null
        val SetMeasurePolicy: Any? = null
        val SetCompositionLocalMap: Any? = null
        @get:JvmName("getSetCompositeKeyHashUpper")
        val SetCompositeKeyHash: Any? = null
    }
}

interface ButtonRowScope

class FontWeight {
    companion object {
        val Strong: FontWeight? = null
    }
}

object TextUnits {
    /**
     * Returns 0L whatever the number, unlike Compose's sp, which packs the value together with the
     * sp unit type.
     */
    fun sp(value: Int): Long = 0L
    val c: Long
        get() = throw UnsupportedOperationException()
    fun b(first: Long, second: Long): Boolean = throw UnsupportedOperationException()
    fun e(unit: Long): Int = throw UnsupportedOperationException()
    fun f(unit: Long): String = throw UnsupportedOperationException()
}

object TextScaling {
    fun scaledFontSize(size: Long, composer: Composer): Long = size
}

object TextComponent {
    fun render(vararg arguments: Any?) {}
}

class TextStyle(vararg values: Any?)

interface ob

interface fn3 {
    val layoutDirection: LayoutDirection
}

interface wf3 : fn3 {
    var i: Boolean
}

interface dn3 {
    val height: Int
    val width: Int
    fun a(): Map<ob, Int>
    fun b()
}

interface bg4 {
    abstract class a {
        interface Tracker {
            fun h(scope: a, placeable: wf3?): Boolean
        }

        companion object {
            lateinit var a_4: a
            lateinit var a_2: Tracker
            var b: LayoutDirection? = null
            var c: Int = 0
            var d: fn3? = null
        }
    }
}

interface ValueScope

object EmptyValueScope {
    lateinit var INSTANCE: ValueScope
}

interface ContentStateReference

interface ContentStateData

interface ComposerState

interface ComposableContent

interface EffectContext

interface UiModifier {
    infix fun then(other: UiModifier): UiModifier = throw UnsupportedOperationException()

    abstract class Node

    interface Element : UiModifier {
        fun c(predicate: (Element) -> Boolean): Boolean
        fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    }
}

enum class Direction { Vertical, Horizontal }

interface MeasureResult

interface MeasuredPlaceable {
    val measuredWidth: Int
    val measuredHeight: Int
}

interface Measurable {
    fun measure(constraints: Long): MeasuredPlaceable
}

interface MeasureScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: (Any?) -> Unit): MeasureResult
}

interface MeasuringNode {
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}

/**
 * Each check gives false or 0 whatever it is passed, unlike Compose's Constraints, which read
 * these from the packed value.
 */
object Constraints {
    fun hasBoundedWidth(constraints: Long): Boolean = false
    fun hasBoundedHeight(constraints: Long): Boolean = false
    fun minWidth(constraints: Long): Int = 0
    fun maxWidth(constraints: Long): Int = 0
    fun minHeight(constraints: Long): Int = 0
    fun maxHeight(constraints: Long): Int = 0
}

object RangeHelper {
    /**
     * Returns the value unclamped, unlike Kotlin's coerceIn, which keeps it between min and max.
     */
    fun coerceIn(value: Int, min: Int, max: Int): Int = value
}

object MathHelper {
    /**
     * Returns 0 whatever the value, unlike Kotlin's roundToInt, which rounds to the nearest
     * integer.
     */
    fun roundToInt(value: Float): Int = 0
}

interface Placeable {
    object Placement {
        fun placeAt(scope: Any?, placeable: MeasuredPlaceable, x: Int, y: Int) {}
    }
}

interface ConstraintLayoutScope {
    val helpersHashCode: Int
    fun reset()
    fun b(fraction: Float): Any?
    fun c(fraction: Float): Any?
    fun d(fraction: Float): Any?
    fun createRef(): Any?

    companion object {
        fun a(reference: Any?, constrainBlock: Function1<*, *>): Any? = null
    }
}

object ImageScale {
    val Default: Any? = null
}

class ConstrainToGuidelines(start: Any?, top: Any?, end: Any?, bottom: Any?)

fun ResourceImage(id: Int, modifier: Any?, tint: Int, scale: Any?, composer: Any?, changed: Int, defaults: Int) {}

interface zo5

interface hq1<T> {
    val a: T
    val b: Any?
    val c: RecomposeScope?
}

class dp5(value: Any?)

object lk0 {
    fun y(target: Any?, value: Any?) {}
}

interface VectorizedSpec {
    fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long
    fun getVelocityFromNanos(atTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun getValueFromNanos(atTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun prepare()
    fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
}

abstract class Segmenter {
    @JvmField
    var text: String = ""
    abstract fun nextWord(index: Int): IntArray?
    abstract fun previousWord(index: Int): IntArray?
    fun createRange(start: Int, end: Int): IntArray = throw UnsupportedOperationException()
}

class SystemDefaultFontFamily

class NamedFontFamily(name: String, fontFamilyName: String)

interface FontWeightSpec

interface ResolvedFont

interface DensitySource {
    fun fontScale(): Float
}

interface ScaleSource {
    fun scaleFactor(): Float
}

object TextUnitCheck {
    fun matches(type: Long, expected: Long): Boolean = throw UnsupportedOperationException()
}

object TextUnitUtils {
    fun type(packed: Long): Long = throw UnsupportedOperationException()
    fun value(packed: Long): Float = throw UnsupportedOperationException()
}

interface ScaleConverter {
    fun toScaled(value: Float): Float
    fun fromScaled(value: Float): Float
}

object ScaleConverters {
    val minScale: Float
        get() = throw UnsupportedOperationException()

    fun forScale(scale: Float): ScaleConverter? = throw UnsupportedOperationException()
}

object FontScaleSettings {
    val linearOnly: State<Any?>
        get() = throw UnsupportedOperationException()
}

object PackedUnits {
    fun fromFloat(value: Float): Long = throw UnsupportedOperationException()
}

interface EntryGroup {
    interface Entry
}

interface EntrySink {
    fun put(entry: EntryGroup.Entry, first: Int, second: Int)
}

interface v66

class nh(type: Int)

interface ik {
    fun a(index: Int): Float
    fun b(): Int
    fun c(): ik
    fun e(value: Float, index: Int)
}

interface kf3

class bx4 : kf3 {
    companion object {
        var e: Any? = null
    }
}

class mr : kf3

object mj6 {
    fun a(value: Int): Any? = null
}

abstract class z02 {
    companion object {
        lateinit var i: z02
    }
}

object ColorsLocalHolder {
    lateinit var instance: ColorsLocal
}

interface ColorsLocal {
    val current: ColorsSpec
}

interface ColorsSpec {
    val textColor: Long
}

object FontsLocalHolder {
    lateinit var instance: FontsLocal
}

interface FontsLocal {
    val current: FontsSpec
}

interface FontsSpec {
    val fontFamily: Any?
}

object r26 {
    fun k(size: Int): Any? = null
}

object TextSizeConverter {
    fun toTextSize(value: Any?): Long = 0L
}

class r36(value: Int)

class t56(color: Long, fontWeight: z02, textAlign: r36)

object c56 {
    @Composable
    fun b(text: String, modifier: hr3, fontSize: Long, fontFamily: Any?, style: t56) {}
}

class PaintWrapper(@JvmField val paint: android.graphics.Paint) {
    fun getAlpha(): Float = throw UnsupportedOperationException()
    fun setShader(shader: android.graphics.Shader?) {}
    fun setStyle(style: Int) {}
    fun setStrokeJoin(join: StrokeJoin) {}
    fun setStrokeCap(cap: StrokeCap) {}
}

abstract class Brush {
    abstract fun applyTo(alpha: Float, size: Long, paint: PaintWrapper)
}

abstract class SolidColor : unnamed.Brush() {
    abstract val value: Long
}

abstract class ShaderBrush : unnamed.Brush()

object Color {
    val Unspecified: Long
        get() = throw UnsupportedOperationException()
    val defaultForeground: Long
        get() = throw UnsupportedOperationException()
    val defaultBackground: Long
        get() = throw UnsupportedOperationException()
}

object Size {
    val Unspecified: Long
        get() = throw UnsupportedOperationException()
}

object Offsets {
    fun getX(offset: Offset): Float = throw UnsupportedOperationException()
    fun getY(offset: Offset): Float = throw UnsupportedOperationException()
}

object ColorConversions {
    /**
     * Throws, where Compose's toArgb converts the color into a platform ARGB int.
     */
    fun toArgb(color: androidx.compose.ui.graphics.Color): Int = throw UnsupportedOperationException()
}

interface CanvasPaint

interface Canvas {
    fun drawRect(rect: Rect, paint: PaintWrapper)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintWrapper)
    fun drawImageRect(image: ImageBitmap, left: Long, top: Long, right: Long, bottom: Long, paint: PaintWrapper)
    fun drawPath(path: Path, paint: PaintWrapper)
    fun drawRoundRect(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, paint: PaintWrapper)
    fun drawCircle(radius: Float, center: Long, paint: PaintWrapper)
    fun save()
    fun restore()
    fun clipPath(path: Path, clipOp: Int)
    fun clipRect(x1: Float, y1: Float, x2: Float, y2: Float, clipOp: Int)
    fun clipRect(rect: Rect, clipOp: Int)
    fun disableZ()
    fun enableZ()
    fun scale(x: Float, y: Float)
    fun translate(x: Float, y: Float)
    fun saveLayer(bounds: Rect, paint: CanvasPaint)
    fun concat(matrix: FloatArray)
}

interface Anchor

interface AnchorInfo

interface SlotTable {
    val version: Int
    val sourceInformationMap: Map<Anchor, AnchorInfo>?
    val writer: Boolean
    val groupsSize: Int
    val anchors: ArrayList<Anchor>
    val groups: IntArray
}

object RuntimeErrors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object Utils {
    fun search(anchors: ArrayList<Anchor>, location: Int, effectiveSize: Int): Int = throw UnsupportedOperationException()
    fun groupSize(index: Int, groups: IntArray): Int = throw UnsupportedOperationException()
}

class AnchoredIterator(table: SlotTable, anchorInfo: AnchorInfo) : Iterator<Any?> {
    override fun hasNext(): Boolean = false
    override fun next(): Any? = throw NoSuchElementException()
}

class GroupIterator(start: Int, end: Int, table: SlotTable) : Iterator<Any?> {
    override fun hasNext(): Boolean = false
    override fun next(): Any? = throw NoSuchElementException()
}

interface wp5

abstract class qq5<K, V> {
    abstract val c: Any?
    abstract val d: Set<Map.Entry<K, V>>
    abstract fun d(): a<K, V>
    abstract operator fun get(key: K): V?
    abstract fun remove(key: K): V?

    abstract class a<K, V> {
        abstract var c: xe4<K, V>
        abstract var d: Int
    }
}

interface xe4<K, V> : Map<K, V> {
    fun j(): Builder<K, V>

    interface Builder<K, V> {
        fun remove(key: K): V?
        fun build(): xe4<K, V>
    }
}

abstract class gq5<K, V>(@JvmField val c: qq5<K, V>) : MutableSet<MutableMap.MutableEntry<K, V>> {
    override val size: Int
        get() = throw UnsupportedOperationException()
    override fun isEmpty(): Boolean = throw UnsupportedOperationException()
    override fun clear() {}
}

class vu5<K, V>(map: qq5<K, V>, iterator: Iterator<Map.Entry<K, V>>) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    override fun hasNext(): Boolean = false
    override fun next(): MutableMap.MutableEntry<K, V> = throw NoSuchElementException()
    override fun remove() {}
}

object rq5 {
    val a = Any()
    fun a(): Boolean = throw UnsupportedOperationException()
}

object bq5 {
    val b = Any()
    fun <K, V> i(record: qq5.a<K, V>): qq5.a<K, V> = throw UnsupportedOperationException()
    fun j(): wp5 = throw UnsupportedOperationException()
    fun <K, V> w(record: qq5.a<K, V>, state: qq5<K, V>, snapshot: wp5): qq5.a<K, V> = throw UnsupportedOperationException()
    fun n(snapshot: wp5, state: Any) {}
}

// The Box layout pieces that unnamed/ComposeLambda.kt emits.
object BoxSizes {
    val boxSize = 0f
}

object Alignments {
    val topStart: Any? = null
}

object BoxPolicies {
    fun rememberMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean, composer: Composer): Any? = null
}

object LayoutMaterializer {
    /**
     * The returned lambda does nothing, unlike Compose's materializerOf, which sets the
     * materialized modifier on the new layout node.
     */
    fun materializerOf(modifier: Any?): (Any?, Composer, Int) -> Unit = { _, _, _ -> }
}

interface Applier

object Util {
    fun reportInvalidApplier() {}
}

interface x95<T, S> {
    fun b(value: S): T?
}

object w95 {
    lateinit var a_4: Any
}

object n95 {
    lateinit var a_4: Any
}

interface k95 {
    fun d(key: String): Any?
}

class j95<T>(saver: x95<T, Any>, registry: k95?, key: String, value: T, inputs: Array<Any?>) {
    val d: T = value
    val e: Array<Any?> = inputs
}

class zx4(holder: j95<*>, saver: x95<Any?, Any>, registry: k95?, key: String, value: Any?, inputs: Array<Any?>)

interface BrushStyle2 : r46 {
    val color: Long
    val brush: Brush?
    fun color(): Long
    fun brush(): Brush?
    fun merge(other: r46?): BrushStyle2

    companion object {
        val Unspecified: BrushStyle2
            get() = throw UnsupportedOperationException()
    }
}

fun BrushStyle2.getAlpha(): Float = alpha

fun hm0(color: Long): BrushStyle2 = throw UnsupportedOperationException()

val androidx.compose.ui.graphics.SolidColor.color: Long
    get() = throw UnsupportedOperationException()

fun Long.isUnspecified(): Boolean = throw UnsupportedOperationException()

fun Long.sameTextUnit(other: Long): Boolean = throw UnsupportedOperationException()

fun Long.sameColor(other: Long): Boolean = throw UnsupportedOperationException()

fun Long.alpha(): Float = throw UnsupportedOperationException()

fun Long.withAlpha(alpha: Float): Long = throw UnsupportedOperationException()

object LongHash {
    fun hash(value: Long): Int = throw UnsupportedOperationException()
}

object HashCombiner {
    fun combine(value: Long, hash: Int, factor: Int): Int = throw UnsupportedOperationException()
}

// The pointer input change, geometry and spring spec that unnamed/BrowserUtils.kt and ScrollSpring.kt name
// (it5 hands on to the served SpringSpec).
interface ai4 {
    val c: Long
    val d: Boolean
    val g: Long
    val h: Boolean
    val i: Int
    fun b(): Boolean
}

object s54 {
    val b: Long = 0L
    fun e(offset: Long): Float = throw UnsupportedOperationException()
    fun f(offset: Long): Float = throw UnsupportedOperationException()
    fun h(offset: Long, other: Long): Long = throw UnsupportedOperationException()
}

object ep2 {
    fun b(size: Long): Int = throw UnsupportedOperationException()
    fun c(size: Long): Int = throw UnsupportedOperationException()
}

object un5 {
    fun c(size: Long): Float = throw UnsupportedOperationException()
    fun e(size: Long): Float = throw UnsupportedOperationException()
}

object ki4 {
    fun g(type: Int, other: Int): Boolean = false
}

/**
 * The visibility threshold is dropped: only damping ratio and stiffness reach the SpringSpec,
 * unlike Compose's spring, which also keeps the threshold.
 */
class it5<T>(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?) :
    androidx.compose.animation.core.AnimationSpec<Float> by androidx.compose.animation.core.SpringSpec(dampingRatio, stiffness)
