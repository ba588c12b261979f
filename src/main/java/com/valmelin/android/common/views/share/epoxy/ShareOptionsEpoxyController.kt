/*
 * Turns a list of share option items into Epoxy models, one per item, each taking one grid span. A
 * tap first reports the item to the listener, then runs its share command.
 */
package com.valmelin.android.common.views.share.epoxy

import app.share.dialog.option.ShareOptionsEpoxyViewModel
import com.airbnb.epoxy.TypedEpoxyController
import share.option.ShareOptionItem

class ShareOptionsEpoxyController(
    private val listener: (ShareOptionItem) -> Unit
) : TypedEpoxyController<List<ShareOptionItem>>() {
    override fun buildModels(data: List<ShareOptionItem>?) {
        // A null list builds no models.
        if (data == null) return
        data.forEach { item ->
            ShareOptionsEpoxyViewModel()
                .id("ShareOption_${data.indexOf(item)}")
                .shareOptionItem(item)
                .shareItemClickListener {
                    listener(item)
                    item.shareCommand.execute()
                }
                .spanSizeOverride(ShareOptionSpanSize)
                .addTo(this)
        }
    }
}
