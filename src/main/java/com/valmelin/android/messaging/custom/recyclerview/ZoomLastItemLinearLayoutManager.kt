/*
 * A vertical linear layout manager that, after each layout pass, scales the last attached child to
 * 1.1 and resets every other child to 1. The pivot sits on each child's left edge, so the enlarged
 * item grows rightward.
 */
package com.valmelin.android.messaging.custom.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZoomLastItemLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {

    companion object {
        const val ZOOM_SCALE_TRANS = 1.1f
        const val SCALE_TRANS = 1f
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        for (i in 0 until childCount) {
            val childAt = getChildAt(i) ?: break
            childAt.pivotX = 0f
            // The last attached view is the last adapter item only at the list's end. Scrolling
            // without relayout doesn't rerun this.
            if (i == childCount - 1) {
                childAt.scaleX = ZOOM_SCALE_TRANS
                childAt.scaleY = ZOOM_SCALE_TRANS
            } else {
                childAt.scaleX = SCALE_TRANS
                childAt.scaleY = SCALE_TRANS
            }
        }
    }
}
