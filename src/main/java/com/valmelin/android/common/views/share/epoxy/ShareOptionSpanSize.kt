package com.valmelin.android.common.views.share.epoxy

import com.airbnb.epoxy.EpoxyModel

// Each share option occupies a single span.
object ShareOptionSpanSize : EpoxyModel.SpanSizeOverrideCallback {
    /**
     * Returns 1 whatever the span count or position.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int = 1
}
