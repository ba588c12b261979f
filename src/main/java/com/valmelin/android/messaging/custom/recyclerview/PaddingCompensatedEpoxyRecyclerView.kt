/*
 * Extends the fading edges of an EpoxyRecyclerView to its full bounds, padding included: each
 * offset cancels the padding the framework uses to place an edge. The left edge never fades. The
 * right edge fades only while rightFadingRequired is true.
 */
package com.valmelin.android.messaging.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView
import timber.log.Timber

class PaddingCompensatedEpoxyRecyclerView(context: Context, attrs: AttributeSet?) :
    EpoxyRecyclerView(context, attrs, 0) {

    override fun getLeftPaddingOffset() = -paddingLeft

    override fun getTopPaddingOffset() = -paddingTop

    override fun getRightPaddingOffset() = paddingRight

    override fun getBottomPaddingOffset() = paddingBottom

    /**
     * Without this the four offsets above are ignored when edges are drawn.
     */
    override fun isPaddingOffsetRequired() = true

    override fun getLeftFadingEdgeStrength() = 0f

    override fun getRightFadingEdgeStrength() =
        super.getRightFadingEdgeStrength().takeIf { rightFadingRequired } ?: 0f

    var rightFadingRequired = false
        set(value) {
            field = value
            Timber.d("right fading strength $rightFadingRequired")
        }
}
