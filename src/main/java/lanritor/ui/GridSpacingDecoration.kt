/*
 * Adds spacing between the columns of a horizontal grid. Each item past the first span is offset
 * on its left, or on its right when the layout is reversed.
 */
package lanritor.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration constructor(private val spacing: Int, verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Offsets are zeroed first, so non-grid managers and vertical grids (orientation 1) get
        // none.
        outRect.set(0, 0, 0, 0)
        (parent.layoutManager as? GridLayoutManager)?.apply {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            if (orientation != 1) {
                if (!reverseLayout) {
                    // With spanCount 3, positions 0–2 form the first column and get no offset;
                    // position 3 and later get spacing.
                    if (position >= spanCount) {
                        outRect.left = spacing
                    }
                } else {
                    if (position >= spanCount) {
                        outRect.right = spacing
                    }
                }
            }
        }
    }
}
