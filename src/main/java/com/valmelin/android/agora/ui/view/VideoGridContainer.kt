/*
 * A RelativeLayout that holds video children alongside a parallel list of uids and runs on its own
 * handler to copy each remote user's stats from a RemoteStatsRegistry into a label inside the
 * matching child. Detaching clears the views, the uids and any pending run.
 */
package com.valmelin.android.agora.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import agora.stats.RemoteStatsRegistry

import java.util.ArrayList

class VideoGridContainer(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs), Runnable {
    val childViews = SparseArray<ViewGroup>(MAX_CHILD_COUNT)
    val uids = ArrayList<Int>(MAX_CHILD_COUNT)
    /**
     * Must be set through setStatsManager before run executes, or the lateinit read throws.
     */
    internal lateinit var statsManager: RemoteStatsRegistry

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        childViews.clear()
        uids.clear()

        handler!!.removeCallbacks(this)
    }

    // Refreshes the stats label of every child and reschedules itself every two seconds
    override fun run() {
        // Returns before the repost when the registry is not dirty, so nothing is rescheduled in
        // that case.
        if (!statsManager.dirty) return

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i) as RelativeLayout
            // The label is found by an id equal to the child's hashCode, and uids[i] is read by
            // child position, so uids must hold one uid per child in child order.
            val view = child.findViewById<View>(child.hashCode()) as TextView?
            if (view != null) {
                statsManager.statsByUid[uids[i]]?.toString()?.let { view.text = it }
            }
        }

        handler!!.postDelayed(this, 2000)
    }

    companion object {
        // capacity
        private const val MAX_CHILD_COUNT = 4
    }

    fun setStatsManager(manager: RemoteStatsRegistry) {
        this.statsManager = manager
    }

}
