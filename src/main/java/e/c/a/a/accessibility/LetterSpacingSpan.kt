/*
 * Draws each character separately, moving right by its measured width plus letterSpacing. It
 * reports a width that matches: the measured text plus one gap between each pair of characters.
 */
package e.c.a.a.accessibility

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * A span that allows setting custom letter spacing on a range of text.
 */
class LetterSpacingSpan(@JvmField val letterSpacing: Float) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        var currentX = x

        for (i in start until end) {
            canvas.drawText(text, i, i + 1, currentX, y.toFloat(), paint)
            currentX += paint.measureText(text, i, i + 1) + letterSpacing
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = paint.measureText(text, start, end)
        // For example, three characters measuring 30px with spacing 2 give 30 + 2*2 = 34,
        // truncated toward zero.
        return (textWidth + letterSpacing * (end - start - 1)).toInt()
    }
}
