package app.divider

import android.graphics.Paint

/**
 * Drawing settings for a divider: one required paint, an optional second paint, a height and a
 * stroke width.
 */
interface DividerStyle {
    fun getSecondaryPaint(): Paint?
    fun getHeight(): Int
    fun getPrimaryPaint(): Paint
    fun getStrokeWidth(): Int
}
