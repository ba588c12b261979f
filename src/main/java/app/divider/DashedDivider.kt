package app.divider

import aloha.card.ToastAnimationListener
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.TypedValue
import com.valmelin.android.R
import kotlin.math.roundToInt

/**
 * Builds a dashed one-pixel-scale divider: the height and stroke width are both dpToPx(1f) rounded
 * to an Int, so the stroke fills the whole divider height. The primary paint strokes with the
 * theme's fill_mute_primary color, and there is no secondary paint.
 */
class DashedDivider(context: Context) : DividerStyle {
    private val height = ToastAnimationListener.dpToPx(1f, context).roundToInt()
    private val strokeWidth = height

    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.fill_mute_primary, typedValue, true)
        it.color = typedValue.data
        it.style = Paint.Style.STROKE
        it.strokeWidth = strokeWidth.toFloat()
        // Equal on and off lengths of dpToPx(2f) with phase 0, so the dashes and gaps alternate
        // evenly from the line's start.
        val dash = ToastAnimationListener.dpToPx(2f, context)
        it.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
    }

    override fun getPrimaryPaint(): Paint {
        return primaryPaint
    }

    override fun getSecondaryPaint(): Paint? {
        return null
    }

    override fun getHeight(): Int {
        return height
    }

    override fun getStrokeWidth(): Int {
        return strokeWidth
    }
}
