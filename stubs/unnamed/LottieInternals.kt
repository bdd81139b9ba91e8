// Stands for the internals of Lottie (its package-private value parsers, contents, key paths and animations, its Compose
// painter),
// under the names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.ui.Modifier
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.value.LottieValueCallback
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

interface JsonValueParser {
    @Throws(IOException::class)
    fun parse(reader: JsonReader, defaultValue: Float): Any?
}

object ch3 {
    fun e(resId: Int): Any = resId
}

object xx4 {
    fun c(spec: Any): State<Any?> = mutableStateOf(null)
}

interface LottieProgress {
    fun i(): Float
}

object ie1 {
    fun c(composition: Any?, isPlaying: Boolean, iterations: Int): LottieProgress = object : LottieProgress {
        override fun i(): Float = 0f
    }
}

object gg3 {
    fun a(composition: Any?, progress: () -> Float, modifier: hr3, contentScale: nu0) {}
}

interface my2

interface bk6<V> {
    @Throws(IOException::class)
    fun b(reader: my2, scale: Float): V
}

object yy2 {
    fun d(reader: my2): Float = 0f
}

interface Content {
    fun getName(): String?
    fun setContents(contentsBefore: MutableList<Content>, contentsAfter: MutableList<Content>)
}

interface DrawingContent : Content {
    fun draw(canvas: Canvas, parentMatrix: Matrix, parentAlpha: Int)
    fun getBounds(outBounds: RectF, parentMatrix: Matrix, applyParents: Boolean)
}

interface PathContent : Content {
    fun getPath(): Path
}

interface KeyframeAnimation {
    fun getValue(): Int

    interface AnimationListener {
        fun onValueChanged()
    }
}

interface KeyPathElement {
    fun resolveKeyPath(keyPath: KeyPath, depth: Int, accumulator: ArrayList<Any?>, currentPartialKeyPath: KeyPath)
    fun addValueCallback(callback: LottieValueCallback<*>, property: Any?)
}

/**
 * keys starts empty and nothing is copied from the given keyPath, unlike Lottie's copy
 * constructor, which copies the keys. matches, fullyResolvesTo and propagateToChildren always give
 * false and incrementDepthBy gives 0, so no key path resolves through this stub.
 */
class KeyPath(keyPath: KeyPath?) {
    @JvmField
    val keys: MutableList<String> = ArrayList()

    @JvmField
    var resolvedElement: KeyPathElement? = null

    fun matches(depth: Int, key: String): Boolean = false

    fun fullyResolvesTo(depth: Int, key: String): Boolean = false

    fun propagateToChildren(depth: Int, key: String): Boolean = false

    fun incrementDepthBy(depth: Int, key: String): Int = 0
}

abstract class DrawableHost {
    @JvmField
    var applyOpacityToLayers = false

    abstract fun invalidateSelf()
}

interface Composition

interface ContentHost

interface ContentModel {
    fun toContent(drawable: DrawableHost, host: ContentHost, composition: Composition): Content?
}

interface TransformModel : ContentModel

class ShapeGroupData {
    lateinit var name: String

    @JvmField
    var hidden = false

    lateinit var items: MutableList<ContentModel>
}

class TransformAnimation(model: TransformModel) {
    @JvmField
    var opacity: KeyframeAnimation? = null

    lateinit var matrix: Matrix

    fun initialize(composition: Composition) {}

    fun addListener(listener: KeyframeAnimation.AnimationListener) {}

    fun applyValueCallback(callback: LottieValueCallback<*>, property: Any?) {}
}

object CanvasUtils {
    /**
     * Saves no layer, unlike Lottie's helper, which calls Canvas.saveLayer with rect and paint.
     */
    @JvmStatic
    fun saveLayer(canvas: Canvas, rect: RectF, paint: Paint, flag: Int) {}
}

interface VectorAsset {
    val viewport: Rect

    fun alpha(): Float
}

interface DrawableProperties {
    fun addTo(painter: VectorPainterImpl)

    fun removeFrom(painter: VectorPainterImpl)
}

interface PlaybackSpec

enum class CachePolicy { AUTOMATIC, ENABLED }

interface VectorLayer {
    var useCache: Boolean
    val progress: Float

    fun applyAutoMirror(autoMirror: Boolean)
    fun draw(canvas: Canvas, parentMatrix: Matrix, parentAlpha: Int)
}

interface ProgressAnimator {
    fun currentValue(): Float
}

class VectorPainterImpl {
    var isFlipped = false
    val asset: VectorAsset? = null
    var renderMode = RenderMode.AUTOMATIC
    var cachePolicy = CachePolicy.AUTOMATIC
    var fonts: Map<String, Typeface>? = null
    var autoMirror = false
    val layer: VectorLayer? = null
    var isTinted = false
    var hasClip = false
    var useCache = false
    lateinit var drawSemaphore: Semaphore
    lateinit var updateTask: Runnable
    lateinit var animator: ProgressAnimator
    val transformCanvas = false
    val alpha = 0
    var needsRedraw = false

    fun rebuild() {}

    fun applyRenderMode() {}

    fun setAsset(asset: VectorAsset) {}

    fun invalidateSelf() {}

    fun setProgress(progress: Float) {}

    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {}

    fun needsProgressUpdate(): Boolean = false

    fun drawLayer(canvas: Canvas, layer: VectorLayer) {}

    companion object {
        lateinit var EXECUTOR: Executor
    }
}

@Composable
fun EmptyContent(modifier: Modifier) {}

object DensityUtils {
    fun scale(): Float = 1f
}

object VectorPainterFactory {
    fun create(
        asset: VectorAsset?,
        defaultWidth: Boolean,
        defaultHeight: Boolean,
        forceRebuild: Boolean,
        spec: PlaybackSpec?,
        alpha: Float,
        tintBlend: Int
    ): State<Float> = mutableStateOf(0f)
}
