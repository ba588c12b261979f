package app.tooltip

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.tooltip.layout.TooltipPositioner

/**
 * The tooltip bubble: holds the title, description and action icon that [tooltipBase] measured
 * and placed, over the notched [tooltipBackground].
 */
class TooltipHost(context: Context) : ViewGroup(context) {

    var tooltipBase: TooltipPositioner? = null

    var tooltipBackground: Drawable? = null
        set(value) {
            field = value
            background = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val base = tooltipBase
        // Children keep the sizes the positioner gave them.
        base?.measureChildren()
        setMeasuredDimension(
            resolveSize(base?.width ?: 0, widthMeasureSpec),
            resolveSize(base?.height ?: 0, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        tooltipBase?.layoutChildren()
    }
}
