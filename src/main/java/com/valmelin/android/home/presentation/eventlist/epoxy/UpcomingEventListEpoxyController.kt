/*
 * Builds paged upcoming-event rows, each holding the event, the Glide manager and two click
 * listeners that call back through this controller.
 */
package com.valmelin.android.home.presentation.eventlist.epoxy

import app.eventlist.epoxy.UpcomingEventListEpoxyViewModel
import app.eventlist.listener.EventActionListener
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.bumptech.glide.RequestManager
import com.valmelin.android.home.presentation.eventlist.models.EventModel

class UpcomingEventListEpoxyController(
    internal val eventSelectedListener: EventActionListener,
    private val glideRequestManager: RequestManager
): PagingDataEpoxyController<EventModel>() {
    override fun buildItemModel(currentPosition: Int, item: EventModel?): EpoxyModel<*> {
        return UpcomingEventListEpoxyViewModel()
            .id("event_list_item_${item!!.id}")
            .eventModel(item)
            .glideRequestManager(glideRequestManager)
            .onClickListener(UpcomingEventClickListener(0, this, item))
            .editButtonOnClickListener(UpcomingEventClickListener(1,this, item))
    }
}
