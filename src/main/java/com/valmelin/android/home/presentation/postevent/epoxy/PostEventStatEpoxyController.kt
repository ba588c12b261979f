/*
 * Builds one Epoxy model per stat item in the list given to setData. Each model gets a
 * position-based id and a span override that keeps it to a single grid column.
 */
package com.valmelin.android.home.presentation.postevent.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import postevent.epoxy.postEventStatViewModel
import postevent.model.StatItem

class PostEventStatEpoxyController : TypedEpoxyController<List<StatItem>>() {
    override fun buildModels(list: List<StatItem>?) {
        // A null list builds no models and leaves the grid empty.
        list?.forEachIndexed { index, item ->
            postEventStatViewModel {
                // Ids come from the position, not the content: the third item gets
                // "PostEventStatsItem_2".
                id("PostEventStatsItem_$index")
                postEventStatItem(item)
                spanSizeOverride(SingleSpanLookup.instance)
            }
        }
    }

    // Every stat item occupies a single span.
    private class SingleSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return 1
        }
        companion object {
            /**
             * The lookup holds no state, so one shared instance serves every model.
             */
            val instance = SingleSpanLookup()
        }
    }
}
