package com.valmelin.android.common.views.share.epoxy

import e.d.epoxy.s

// Each share option occupies a single span.
object ShareOptionSpanSize : s.b {
    /**
     * Returns 1 whatever the span count or position.
     */
    override fun a(spanCount: Int, position: Int, itemCount: Int): Int = 1
}
