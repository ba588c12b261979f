/*
 * Draws a divider drawable along the bottom of every visible item in a RecyclerView. The drawable
 * loads lazily on first draw, and drawing stops with a logged error if it is null. One reused Rect
 * holds each child's bounds.
 */
package payout.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import com.valmelin.android.R
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * A @RecyclerView.ItemDecoration that draws a divider at the bottom of each child,
 * inset 80dp from the start.
 */
class EventReportDividerDecoration(val context: Context) : RecyclerView.ItemDecoration() {
  private val mBounds: Rect = Rect()
  private val mDivider: Drawable? by lazy {
    context.resources.getDrawable(R.drawable.event_report_divider, null)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // Without a drawable nothing is drawn for this pass.
    mDivider ?: run {
      Timber.e("mDivider can't be null!")
      return
    }

    canvas.save()

    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      // The bounds include the child's decoration offsets and margins.
      parent.getDecoratedBoundsWithMargins(child, mBounds)
      // Adding translationY keeps the divider with an item while it animates.
      val bottom: Int = mBounds.bottom + child.translationY.roundToInt()
      // The divider sits inside the item's bottom edge: bottom 300 with intrinsic height 2 gives
      // top 298.
      val top = bottom - mDivider!!.intrinsicHeight

      // The inset is measured in pixels from the left edge, whatever the layout direction.
      mDivider!!.setBounds(context.dpToPx(80).roundToInt(), top, parent.width, bottom)
      mDivider!!.draw(canvas)
    }
    canvas.restore()
  }

  companion object
}
