package app.divider

import aloha.card.ToastAnimationListener
import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import com.valmelin.android.R
import kotlin.math.roundToInt

/**
 * A thin solid divider: the height and stroke width are both dpToPx(1f) rounded to an Int. There
 * is a single stroke paint in the theme's fill_mute_primary color, and getSecondaryPaint returns
 * null, so there is no secondary paint.
 */
class PlainDivider(context: Context) : DividerStyle {
    private val height = ToastAnimationListener.dpToPx(1f, context).roundToInt()
    private val strokeWidth = height

    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        val typedValue = TypedValue()
        // resolveRefs is true, so an attribute that points at a color resource resolves to the
        // final color value in typedValue.data.
        context.theme.resolveAttribute(R.attr.fill_mute_primary, typedValue, true)
        it.color = typedValue.data
        it.style = Paint.Style.STROKE
        it.strokeWidth = strokeWidth.toFloat()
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
