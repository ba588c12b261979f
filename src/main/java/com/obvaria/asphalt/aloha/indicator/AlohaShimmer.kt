/*
 * Draws a moving highlight band over its children. While the view is attached, an infinite linear
 * animator sends each frame to ShimmerUpdateListener. dispatchDraw draws the children into an
 * offscreen layer and then paints the band with SRC_ATOP, so only pixels the children drew are
 * lit. updateGradient sets the band's shader for a given sweep fraction.
 */
package com.obvaria.asphalt.aloha.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.progress.ShimmerUpdateListener

/**
 * A placeholder container: a light band sweeps across its children from left to right while it
 * is attached. Only the children's own pixels are lit.
 */
class AlohaShimmer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_ATOP keeps the band only where the layer already has the children's pixels.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private var animator: ValueAnimator? = null

    init {
        // Clears the no-draw flag that FrameLayout sets by default.
        setWillNotDraw(false)
    }

    /**
     * Places the band for the given fraction of the sweep over a view of the given width.
     */
    fun updateGradient(width: Int, fraction: Float) {
        val bandWidth = width * BAND_WIDTH_FRACTION
        // For a width of 300 the band is 120: fraction 0 puts it at -120..0, just off the left
        // edge, and fraction 1 puts it at 300..420, just off the right edge.
        val start = -bandWidth + (width + bandWidth) * fraction
        shimmerPaint.shader = LinearGradient(
            start, 0f, start + bandWidth, 0f,
            intArrayOf(Color.TRANSPARENT, HIGHLIGHT_COLOR, Color.TRANSPARENT), null,
            Shader.TileMode.CLAMP
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer makes SRC_ATOP compose against the children alone, not against
        // whatever lies behind this view.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // The shader is null until the first frame, so nothing is painted over the children before
        // then.
        if (shimmerPaint.shader != null) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        }
        canvas.restoreToCount(count)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new animator is created on each attach: 0 to 1 over 1200 ms, linear, repeating without
        // end.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SWEEP_DURATION
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(ShimmerUpdateListener(this@AlohaShimmer))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the frame updates once detached; the next attach starts a fresh sweep.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SWEEP_DURATION = 1200L
        private const val BAND_WIDTH_FRACTION = 0.4f
        /**
         * An alpha of 102 out of 255 is about 40% white.
         */
        private val HIGHLIGHT_COLOR = Color.argb(102, 255, 255, 255)
    }
}
