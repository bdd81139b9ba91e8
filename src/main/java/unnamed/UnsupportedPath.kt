/*
 * Canvas in which every drawing, clipping, save/restore, transform and Z-ordering call throws
 * UnsupportedOperationException. The Rect overloads of drawRect and clipRect forward their left,
 * top, right and bottom values to the coordinate overloads, so they throw as well. Anything that
 * draws on an instance fails at its first canvas call instead of silently drawing nothing.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path

class UnsupportedPath : Canvas {

    /**
     * The rect is unpacked in left, top, right, bottom order to match the coordinate overload
     * below, which throws.
     */
    override fun drawRect(rect: Rect, paint: PaintWrapper) {
        drawRect(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            paint
        )
    }

    override fun drawRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: ImageBitmap,
        left: Long,
        top: Long,
        right: Long,
        bottom: Long,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(
        path: Path,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * Six coordinates plus the paint; the call throws before any of them is read.
     */
    override fun drawRoundRect(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(radius: Float, center: Long, paint: PaintWrapper) {
        throw UnsupportedOperationException()
    }

    /**
     * Both save and restore throw, so no save stack is ever kept.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: Path, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun clipRect(x1: Float, y1: Float, x2: Float, y2: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Forwards to the coordinate overload, so this call fails too.
     */
    override fun clipRect(rect: Rect, clipOp: Int) {
        clipRect(rect.left, rect.top, rect.right, rect.bottom, clipOp)
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun scale(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    override fun translate(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Layer saving and matrix concatenation also throw, so no transform state can build up.
     */
    override fun saveLayer(bounds: Rect, paint: CanvasPaint) {
        throw UnsupportedOperationException()
    }

    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }
}
