/*
 * Places the first child, the backdrop, so that its bottom edge sits a fixed offset below the top
 * of the second child. This happens only when that child is an AlohaShadowLayout and the backdrop
 * is visible. The base layout runs first, so this placement overrides the position it gave the
 * first child.
 */
package com.obvaria.asphalt.aloha.card.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import aloha.card.ToastAnimationListener
import com.obvaria.asphalt.aloha.shadow.AlohaShadowLayout
import kotlin.math.roundToInt

class CardRootViewGroupWithBackdrop(
    context: Context,
    attributeSet: AttributeSet?,
) : CardRootViewGroup(context, attributeSet) {

    var backdropBottomOffset: Int = 0
        private set

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (width == 0 || height == 0) return
        if (childCount < 2) return

        var isInflated = false

        val shadowLayout = getChildAt(1)
        val backdropRoot = getChildAt(0)

        backdropRoot ?: return

        // A backdrop that has not been measured yet is measured with exact width and unbounded
        // height, so measuredHeight can be used below.
        if (backdropRoot.measuredHeight == 0) {
            backdropRoot.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            )
        }

        if (shadowLayout != null && shadowLayout is AlohaShadowLayout) {
            if (backdropBottomOffset == 0) {
                // Computed once as the shadow size at index 1 plus 16dp, rounded. For example, 8 +
                // 32 at density 2 gives 40. With the shadow at top 100 and a 60px backdrop, the
                // backdrop then spans 80 to 140.
                backdropBottomOffset = shadowLayout.getShadowSize()[1] +
                    ToastAnimationListener.ToastHelper.dpToPx(16F, context).roundToInt()
            }
            val shadowTop = shadowLayout.top + backdropBottomOffset
            isInflated = backdropRoot.visibility == View.VISIBLE
            if (isInflated) {
                backdropRoot.layout(
                    0,
                    shadowTop - backdropRoot.measuredHeight,
                    width,
                    shadowTop,
                )
            }
        }
    }
}
