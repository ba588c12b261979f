package app.divider

import aloha.card.ToastAnimationListener
import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import com.valmelin.android.R
import kotlin.math.roundToInt

/**
 * A taller divider: its height is dpToPx(8f) rounded and its stroke is dpToPx(1f) rounded. It
 * pairs a primary stroke paint (fill_mute_primary) with a secondary paint (fill_mute_secondary),
 * and getSecondaryPaint narrows the interface's nullable return type to a non-null Paint.
 */
class SolidDivider(context: Context) : DividerStyle {
    private val height = ToastAnimationListener.dpToPx(8f, context).roundToInt()
    private val strokeWidth = ToastAnimationListener.dpToPx(1f, context).roundToInt()

    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.fill_mute_primary, typedValue, true)
        it.color = typedValue.data
        it.style = Paint.Style.STROKE
        it.strokeWidth = strokeWidth.toFloat()
    }
    /**
     * No style is set here, so this paint keeps Paint's default FILL style, unlike the stroke-only
     * primary paint.
     */
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.fill_mute_secondary, typedValue, true)
        it.color = typedValue.data
    }

    override fun getPrimaryPaint(): Paint {
        return primaryPaint
    }

    override fun getSecondaryPaint(): Paint {
        return secondaryPaint
    }

    override fun getHeight(): Int {
        return height
    }

    override fun getStrokeWidth(): Int {
        return strokeWidth
    }
}
