/*
 * A LinearLayout that scales its own drawing uniformly about its centre, with the factor set
 * through setScaleBoth.
 */
package com.ixtevik.curriculo.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

internal class ScaleLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    private var scale = 1f

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        // The pivot is the view's centre, so on a 200×100 view a factor of 0.5 shrinks the drawing
        // toward (100, 50).
        canvas.scale(scale, scale, width / 2f, height / 2f)
        super.onDraw(canvas)
    }

    fun setScaleBoth(scale: Float) {
        this.scale = scale
        invalidate()
        // Invalidation redraws with the new factor, and a layout pass is requested as well.
        requestLayout()
    }
}
