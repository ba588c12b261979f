/*
 * Draws a divider under every visible row of a RecyclerView, inset from the left edge. The
 * drawable loads lazily on the first draw; if it is null, nothing is drawn and an error is logged.
 */
package app.eventreport.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import com.valmelin.android.R
import timber.log.Timber
import kotlin.math.roundToInt

class EventDividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    companion object {
        const val DIVIDER_START_PADDING_DP = 80
    }

    private val mTemp: Rect = Rect()
    private val mDivider: Drawable? by lazy {
        context.resources.getDrawable(R.drawable.event_report_divider, null)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (mDivider == null) {
            Timber.e("mDivider can't be null!")
            return
        }

        c.save()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childOri = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(childOri, mTemp)
            // Adding translationY keeps the divider moving with rows that are animating.
            val bottom = mTemp.bottom + childOri.translationY.roundToInt()
            // The divider covers the bottom intrinsicHeight pixels of the row's decorated bounds,
            // drawn over the row, since no item offsets are added.
            val top = bottom - mDivider!!.intrinsicHeight
            // The left edge is DIVIDER_START_PADDING_DP converted to pixels, and the right edge is
            // the full parent width.
            mDivider!!.setBounds(context.dpToPx(DIVIDER_START_PADDING_DP).roundToInt(), top, parent.width, bottom)
            mDivider!!.draw(c)
        }

        c.restore()
    }
}
