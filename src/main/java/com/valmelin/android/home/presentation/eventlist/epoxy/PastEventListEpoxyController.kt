/*
 * Turns each paged EventModel into a past-event row that shows images through the given Glide
 * RequestManager. The row's restart button calls the EventActionListener's onRestartEvent with
 * that event, and the clone callback is handed to the row model unchanged.
 */
package com.valmelin.android.home.presentation.eventlist.epoxy

import app.eventlist.epoxy.PastEventListEpoxyViewModel
import app.eventlist.listener.EventActionListener
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.bumptech.glide.RequestManager
import com.valmelin.android.home.presentation.eventlist.models.EventModel

class PastEventListEpoxyController(
    private val eventSelectedListener: EventActionListener,
    private val eventCloneListener: (EventModel) -> Unit,
    private val glideRequestManager: RequestManager
): PagingDataEpoxyController<EventModel>() {
    override fun buildItemModel(currentPosition: Int, item: EventModel?): EpoxyModel<*> {
        return PastEventListEpoxyViewModel()
            .id("event_list_item_${item!!.id}")
            .eventModel(item)
            .glideRequestManager(glideRequestManager)
            .onRestartButtonClickListener { _ ->
                eventSelectedListener.onRestartEvent(item)
            }
            .onRestartClickCallback(eventCloneListener)
    }
}
