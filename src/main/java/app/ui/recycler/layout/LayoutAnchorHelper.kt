/*
 * Gives the top-left or top-right start point for laying out items, chosen by the anchor side, and
 * the width left between the paddings.
 */
package app.ui.recycler.layout

import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView

class LayoutAnchorHelper(
    var layoutManager: RecyclerView.LayoutManager,
    var recyclerView: RecyclerView
) {
    fun getAnchorPoint(layoutContext: LayoutContext): Point {
        val point = Point()
        // The anchor must be set, otherwise !! throws. LEFT starts at the left padding, RIGHT at
        // the inner right edge, and both use the top padding.
        when(layoutContext.anchor!!.side) {
            Side.LEFT -> {
                point.x = recyclerView.paddingLeft
                point.y = layoutManager.paddingTop
            }
            Side.RIGHT -> {
                point.x = layoutManager.width - layoutManager.paddingRight
                point.y = layoutManager.paddingTop
            }
        }

        return point
    }

    /**
     * Example: width 1080 with 16 px of padding on each side leaves 1048.
     */
    fun getAvailableWidth() = layoutManager.width - layoutManager.paddingRight - recyclerView.paddingLeft
}
