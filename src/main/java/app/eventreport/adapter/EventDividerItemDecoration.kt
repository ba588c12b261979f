/*
 * Draws a horizontal divider along the bottom of every visible RecyclerView row. The divider
 * starts at a fixed left inset and runs to the parent's right edge.
 */
package app.eventreport.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import com.valmelin.android.R
import timber.log.Timber
import kotlin.math.roundToInt

class EventDividerItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {
    private val bounds = Rect()

    /**
     * Loaded on first use; if the resource yields null, onDraw only logs and draws nothing.
     */
    private val divider: Drawable? by lazy {
        context.resources.getDrawable(R.drawable.event_report_divider, null)
    }

    companion object {
        const val DIVIDER_INSET = 80
    }
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            Timber.d("mDivider can't be null!")
            return
        }
        // The matching restore after the loop keeps canvas state changes out of the rest of the
        // drawing pass.
        canvas.save()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY makes the divider follow rows while they animate, e.g. decorated
            // bottom 300 plus translationY 12.4 gives 312.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // The divider sits inside the row's own bounds because no space is reserved for it;
            // with intrinsicHeight 2 and bottom 312, it covers 310 to 312.
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(
                context.dpToPx(DIVIDER_INSET).roundToInt(),
                top,
                parent.width,
                bottom
            )
            divider!!.draw(canvas)
        }
        canvas.restore()
    }
}
