/*
 * Sends a row click to the owning controller's EventActionListener, picking the action by the
 * index fixed at construction.
 */
package com.valmelin.android.home.presentation.eventlist.epoxy

import android.view.View
import com.valmelin.android.home.presentation.eventlist.models.EventModel

class UpcomingEventClickListener (
    private val index: Int,
    private val controller: UpcomingEventListEpoxyController,
    private val item: EventModel
) : View.OnClickListener{
    override fun onClick(view: View?) {
        // Index 0 restarts the event and index 1 edits it; any other index throws.
        when (index) {
            0 -> controller.eventSelectedListener.onRestartEvent(item)
            1 -> controller.eventSelectedListener.onEditEvent(item)
            else -> throw NullPointerException()
        }
    }

}
