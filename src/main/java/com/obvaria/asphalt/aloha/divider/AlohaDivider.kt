/*
 * Draws one horizontal line across the view's full width, with its height and paints taken from a
 * DividerStyle chosen by DividerType. The style is picked at construction from an XML enum index
 * or later through setType. onMeasure asks the style for the height, and onDraw builds the line
 * path lazily from the style's stroke width. Measuring and changing type both clear the path, so
 * the next draw rebuilds it for the current width and stroke.
 */
package com.obvaria.asphalt.aloha.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.valmelin.android.R
import app.divider.DashedDivider
import app.divider.DividerStyle
import app.divider.PlainDivider
import app.divider.SolidDivider

class AlohaDivider(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class DividerType {
        PLAIN,
        DOTTED,
        BIG
    }

    /**
     * setType replaces this, and onDraw reads its paints on every pass.
     */
    var dividerView = createDivider(DividerType.PLAIN)
    private val path = Path()

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(
                it, R.styleable.AlohaDivider, 0, 0
            )

            // Attribute 0 is used as an ordinal into DividerType, so the XML enum must list values
            // in the same order; the default of 0 gives PLAIN.
            val type = array.getInt(0,0)
            setType(DividerType.values()[type])
            array.recycle()
        }
    }

    fun createDivider(type: DividerType): DividerStyle {
        return when (type) {
            DividerType.PLAIN -> {
               PlainDivider(context)
            }

            DividerType.DOTTED -> {
                DashedDivider(context)
            }

            DividerType.BIG -> {
              SolidDivider(context)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The line runs through the vertical centre of the stroke
        if (path.isEmpty) {
            // Example: a stroke width of 4 puts the line at y = 2, so the top half of the stroke
            // is not clipped by the view's top edge.
            val centrePosition = dividerView.getStrokeWidth() / 2f
            path.moveTo(0f, centrePosition)
            path.lineTo(measuredWidth.toFloat(), centrePosition)
        }

        // The optional secondary paint fills the whole canvas before the line is drawn on top.
        dividerView.getSecondaryPaint()?.let {
            canvas.drawPaint(it)
        }

        canvas.drawPath(path, dividerView.getPrimaryPaint())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = dividerView.getHeight()
        setMeasuredDimension(desiredWidth, measuredHeight)
        // The width may have changed, so the cached path is dropped and rebuilt in onDraw.
        path.reset()
    }

    fun setType(type: DividerType) {
        dividerView = createDivider(type)
        path.reset()
        invalidate()
    }
}
