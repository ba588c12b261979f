/*
 * Adds a fixed gap between neighbouring items of a RecyclerView that uses a LinearLayoutManager,
 * on the side that faces the previous item for the orientation and direction. Other layout
 * managers get no offsets.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Starting from zero means the first item, and a view with no adapter position (-1), get
        // no gap.
        outRect.set(0, 0, 0, 0)

        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            val viewPosition = parent.getChildAdapterPosition(view)
            val viewCount = parent.getChildCount()

            when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL -> {
                    if (!layoutManager.reverseLayout) {
                        // Only items after the first get a gap, so spacing falls between items.
                        // With spacing 16 and three items, items 1 and 2 each get 16 on top.
                        if (viewPosition > 0) {
                            outRect.top = spacing
                        }
                    } else {
                        // With reverseLayout the first item sits at the bottom, so each later item
                        // takes its gap below, toward the earlier neighbour.
                        if (viewPosition > 0) {
                            outRect.bottom = spacing
                        }
                    }
                }
                else -> {
                    // Horizontal lists follow the same rule on the left, or on the right when
                    // reversed.
                    if (!layoutManager.reverseLayout) {
                        if (viewPosition > 0) {
                            outRect.left = spacing
                        }
                    } else {
                        if (viewPosition > 0) {
                            outRect.right = spacing
                        }
                    }
                }
            }
        }
    }
}
