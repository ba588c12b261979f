package app.tooltip.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Full-size layer over the activity content that holds a shown tooltip. A modal tooltip also dims
 * everything except a rounded cut-out around its target.
 */
class TooltipOverlay(context: Context) : FrameLayout(context) {

    /**
     * Places [view] at [position] (coordinates in this overlay).
     */
    fun show(view: View, position: Rect, animated: Boolean) {
        val params = LayoutParams(position.width(), position.height()).apply {
            leftMargin = position.left
            topMargin = position.top
        }
        addView(view, params)
        if (animated) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        }
    }

    /**
     * Dims a [width] x [height] area except [target]. Taps outside the cut-out run [onTapOutside];
     * taps inside reach the target only when [targetInteractionEnabled].
     */
    fun showWithCutout(
        width: Int,
        height: Int,
        target: Rect,
        cornerRadius: Float,
        animated: Boolean,
        targetInteractionEnabled: Boolean,
        onTapOutside: () -> Unit
    ) {
        val dim = CutoutView(context, RectF(target), cornerRadius, targetInteractionEnabled, onTapOutside)
        // Behind the tooltip, which was added first.
        addView(dim, 0, LayoutParams(width, height))
        if (animated) {
            dim.alpha = 0f
            dim.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        }
    }

    /**
     * Fades the overlay's views out; [onDismissed] runs afterwards when [invokeCompositeListeners]
     * is true.
     */
    fun dismiss(invokeCompositeListeners: Boolean, onDismissed: () -> Unit) {
        animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction {
            alpha = 1f
            if (invokeCompositeListeners) onDismissed()
        }.start()
    }

    private class CutoutView(
        context: Context,
        private val target: RectF,
        private val cornerRadius: Float,
        private val targetInteractionEnabled: Boolean,
        private val onTapOutside: () -> Unit
    ) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DIM_COLOR }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.addRoundRect(target, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val inTarget = target.contains(event.x, event.y)
            // Not consumed, so the touch falls through to the target below.
            if (inTarget && targetInteractionEnabled) return false
            if (event.action == MotionEvent.ACTION_UP && !inTarget) onTapOutside()
            return true
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
        private val DIM_COLOR = Color.argb(153, 0, 0, 0)
    }
}
