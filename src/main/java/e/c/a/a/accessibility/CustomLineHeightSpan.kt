package e.c.a.a.accessibility

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Sets a line height for the text
 */
class CustomLineHeightSpan(@JvmField val originalHeight: Int, @JvmField val lineHeight: Int) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Only shrinks the line height. An equal or taller lineHeight leaves the metrics
        // unchanged.
        if (lineHeight < originalHeight) {
            val ascent = fm.ascent
            fm.descent = ascent + lineHeight
            // Half of the height difference goes above and half below the line
            fm.top = floor(ascent - (originalHeight - lineHeight) / 2f).toInt()
            // For example, original 20, lineHeight 16 and ascent -15 give descent 1, top -17 and
            // bottom 3.
            fm.bottom = ceil((originalHeight - lineHeight) / 2f + fm.descent).toInt()
            fm.leading = 0
        }
    }
}
