/*
 * Draws a VectorAsset into a Compose Canvas through a remembered VectorPainterImpl, for a progress
 * value supplied by the caller. On every draw pass the options are copied onto the painter, and
 * costlier steps such as a rebuild, invalidation or property swap run only when a value actually
 * changed. The painter's layer is then drawn onto the native canvas through a matrix that applies
 * the content scale and alignment. Under CachePolicy.ENABLED, drawing holds the painter's
 * semaphore and may queue the painter's update task on a shared executor.
 * drawVectorPainterWithDefaults builds the progress state from playback settings and then
 * delegates to drawVectorPainter.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

object VectorPainterHelper {
    /**
     * progress is a function rather than a value, so it is read only inside the draw block and
     * every frame sees its current value.
     */
    @Composable
    fun drawVectorPainter(
        asset: VectorAsset?,
        progress: Function0<Float>,
        modifier: Modifier = Modifier,
        autoMirror: Boolean = false,
        isTinted: Boolean = false,
        isFlipped: Boolean = false,
        renderMode: RenderMode = RenderMode.AUTOMATIC,
        hasClip: Boolean = false,
        drawableProperties: DrawableProperties? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        useCache: Boolean = true,
        fonts: Map<String, Typeface>? = null,
        cachePolicy: CachePolicy = CachePolicy.AUTOMATIC
    ) {
        // The painter and matrix are remembered before the null/alpha check, so both survive
        // recompositions whichever branch runs.
        val painter: VectorPainterImpl = remember { VectorPainterImpl() }
        val matrix: Matrix = remember { Matrix() }
        // Keyed on asset, so a new asset starts with no properties recorded and the next draw pass
        // adds drawableProperties again.
        val propertiesState = remember(asset) { mutableStateOf<DrawableProperties?>(null) }
        // A missing asset, or one whose alpha is 0, shows EmptyContent and draws nothing.
        if (asset == null || asset.alpha() == 0F) {
            EmptyContent(modifier)
        } else {
            val dpScale: Float = DensityUtils.scale()

            // The composable is sized to the viewport divided by DensityUtils.scale(); for
            // example, a 300x150 viewport with a scale of 3 becomes 100.dp by 50.dp.
            val modifier01 = modifier.size(
                (asset.viewport.width() / dpScale).dp,
                (asset.viewport.height() / dpScale).dp
            )

            Canvas(modifier01) {
                val canvas = drawContext.canvas
                val assetSize = Size(asset.viewport.width().toFloat(), asset.viewport.height().toFloat())
                val drawSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
                // Example with ContentScale.Fit: a 100x50 asset on a 200x200 canvas gives a scale
                // of min(2, 4) = 2 on both axes, so it fills 200x100.
                val scale = contentScale.computeScaleFactor(assetSize, size)
                // With Alignment.Center, the 200x100 result inside 200x200 gets the offset (0,
                // 50).
                val offset = alignment.align(
                    IntSize((scale.scaleX * assetSize.width).toInt(), (scale.scaleY * assetSize.height).toInt()),
                    drawSize,
                    layoutDirection
                )
                // preTranslate followed by preScale maps a point by scaling it first and
                // translating it second, so asset coordinates end up scaled and then offset.
                matrix.reset()
                matrix.preTranslate(offset.x.toFloat(), offset.y.toFloat())
                matrix.preScale(scale.scaleX, scale.scaleY)

                // A flip needs a rebuild, but only after the painter already holds an asset to
                // rebuild.
                if (painter.isFlipped != isFlipped) {
                    painter.isFlipped = isFlipped
                    if (painter.asset != null) {
                        painter.rebuild()
                    }
                }
                painter.renderMode = renderMode
                painter.applyRenderMode()
                painter.cachePolicy = cachePolicy
                painter.setAsset(asset)
                // The check is by identity, so a new map with the same entries still resets the
                // fonts and invalidates the painter.
                if (fonts !== painter.fonts) {
                    painter.fonts = fonts
                    painter.invalidateSelf()
                }
                // Also by identity: passing a new DrawableProperties object swaps it in even if it
                // is equal to the old one.
                if (drawableProperties !== propertiesState.value) {
                    // The earlier properties come off the painter before the new ones go on.
                    propertiesState.value?.removeFrom(painter)
                    drawableProperties?.addTo(painter)
                    propertiesState.value = drawableProperties
                }
                // The layer, if there is one, gets the new mirroring at once rather than waiting
                // for a rebuild.
                if (painter.autoMirror != autoMirror) {
                    painter.autoMirror = autoMirror
                    painter.layer?.applyAutoMirror(autoMirror)
                }
                painter.isTinted = isTinted
                painter.hasClip = hasClip
                // A change in caching is pushed to the layer as well, and the painter is
                // invalidated.
                if (useCache != painter.useCache) {
                    painter.useCache = useCache
                    painter.layer?.useCache = useCache
                    painter.invalidateSelf()
                }
                painter.setProgress(progress())
                // Bounds are in viewport pixels; the matrix alone maps them onto the canvas size.
                painter.setBounds(0, 0, asset.viewport.width(), asset.viewport.height())

                val androidCanvas = canvas.nativeCanvas
                val layer = painter.layer
                val currentAsset = painter.asset
                // The layer and asset are read into locals once, so this whole pass draws against
                // the same pair.
                if (layer != null && currentAsset != null) {
                    // With caching enabled, drawing is guarded by the semaphore and a
                    // progress update is scheduled when the layer fell behind.
                    val guarded = painter.cachePolicy == CachePolicy.ENABLED
                    val executor = VectorPainterImpl.EXECUTOR
                    val semaphore = painter.drawSemaphore
                    val updateTask = painter.updateTask
                    val animator = painter.animator
                    try {
                        if (guarded) {
                            semaphore.acquire()
                            // Once the semaphore is held, a progress value that has fallen behind
                            // is moved to the animator's current value before drawing.
                            if (painter.needsProgressUpdate()) {
                                painter.setProgress(animator.currentValue())
                            }
                        }
                        // Either the painter draws the layer under the concatenated matrix between
                        // save and restore, or the layer draws itself with the matrix and the
                        // painter's alpha.
                        if (painter.transformCanvas) {
                            androidCanvas.save()
                            androidCanvas.concat(matrix)
                            painter.drawLayer(androidCanvas, layer)
                            androidCanvas.restore()
                        } else {
                            layer.draw(androidCanvas, matrix, painter.alpha)
                        }
                        // The flag is cleared only when drawing finishes; if an interrupt skips
                        // the frame, it stays as it was.
                        painter.needsRedraw = false
                    } catch (ignored: InterruptedException) {
                        // The frame is skipped when interrupted.
                    } finally {
                        // After releasing, if the layer's progress still differs from the
                        // animator's value, the update task is queued on the shared executor.
                        if (guarded) {
                            semaphore.release()
                            if (layer.progress != animator.currentValue()) {
                                executor.execute(updateTask)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws [asset] through [drawVectorPainter], driven by a progress state
     * created from the given playback settings.
     */
    @Composable
    fun drawVectorPainterWithDefaults(
        asset: VectorAsset?,
        modifier: Modifier = Modifier,
        defaultWidth: Boolean = true,
        defaultHeight: Boolean = true,
        spec: PlaybackSpec? = null,
        alpha: Float = 1f,
        tintBlend: Int = 1,
        autoMirror: Boolean = false,
        isTinted: Boolean = false,
        isFlipped: Boolean = false,
        renderMode: RenderMode = RenderMode.AUTOMATIC,
        forceRebuild: Boolean = false,
        hasClip: Boolean = false,
        drawableProperties: DrawableProperties? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        useCache: Boolean = true,
        fonts: Map<String, Typeface>? = null,
        cachePolicy: CachePolicy = CachePolicy.AUTOMATIC
    ) {
        // The factory turns the size flags, rebuild flag, playback spec, alpha and tint blend into
        // a state that holds the progress.
        val progressState = VectorPainterFactory.create(
            asset,
            defaultWidth,
            defaultHeight,
            forceRebuild,
            spec,
            alpha,
            tintBlend
        )
        // The lambda reads progressState.value only when drawVectorPainter calls progress() inside
        // its Canvas block, so each draw uses the latest progress.
        drawVectorPainter(asset, { progressState.value }, modifier, autoMirror, isTinted, isFlipped, renderMode, hasClip, drawableProperties, alignment, contentScale, useCache, fonts, cachePolicy)
    }
}
