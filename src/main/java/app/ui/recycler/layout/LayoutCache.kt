/*
 * Keeps per-position SpacingInfo, an anchor index and per-position anchor points between layout
 * passes, plus a flag asking for a relayout.
 */
package app.ui.recycler.layout

import android.graphics.Point
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView

class LayoutCache {
    var itemStates: SparseArray<SpacingInfo>? = null
        set(value) {
            // SparseArray.clone copies only the key and value arrays, so later puts on the
            // caller's array don't reach the cache, but the SpacingInfo objects are shared.
            field = value?.clone()
        }
    var anchorIndex: Int = RecyclerView.NO_POSITION
    var anchorPoints = SparseArray<Point>()
    var needsRelayout = false

    /**
     * These accessors need itemStates set. A missing key makes get return null, which fails with a
     * NullPointerException here.
     */
    fun getItemState(index: Int): SpacingInfo = itemStates!![index]
    fun getSpanSize(index: Int): Int = itemStates!![index].spanCount
    /**
     * True only when the entry with the smallest key starts at index 0; a null or empty array
     * gives false.
     */
    fun hasValidCache(): Boolean = itemStates?.takeIf { it.size() > 0 }?.valueAt(0)?.startIndex == 0
    /**
     * anchorIndex is left unchanged.
     */
    fun clearCache() {
        itemStates?.clear()
        anchorPoints.clear()
        needsRelayout = false
    }
    fun setAnchorPoint(position: Int, anchorPoint: Point) {
        anchorPoints.put(position, anchorPoint)
    }
    fun setItemSize(index: Int, newSpanSize: Int) {
        itemStates!![index].spanCount = newSpanSize
    }
    fun removeItem(index: Int) {
        itemStates!!.remove(index)
    }
}
