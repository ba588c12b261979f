package com.obvaria.asphalt.aloha.card.internal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import com.valmelin.android.R

/**
 * @property measureChildEnabled when true, [CardRootViewGroup] re-measures its first child
 * on every layout pass that is not caused by a size change.
 *
 * @property expandDirection a direction to which the [CardRootViewGroup] will expand or shrink.
 * 1 keeps the bottom edge of the first child fixed, any other value (the default) keeps its top edge fixed: the
 * card then settles its position to the new height itself (AlohaCard.settle).
 */
open class CardRootViewGroup(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private var measureChildEnabled = true
    var expandDirection = 2
    private var savedChildHeight = 0

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.CardRootViewGroup,
                0,
                0,
            )

        measureChildEnabled =
            typedArray.getBoolean(
                0,
                measureChildEnabled,
            )
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // A size change gets the full ConstraintLayout pass. Other passes skip super and
        // reposition only the first child, so the remaining children keep their bounds.
        if (changed) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }

        val firstChild = getChildAt(0)
        var newTop = firstChild.top
        var newBottom = firstChild.bottom

        // Measure the child before applying the expand direction
        if (measureChildEnabled) {
            // AT_MOST with height minus paddingTop lets the child shrink to its content but never
            // grow past the space below the top padding.
            val measureHeightSpec =
                MeasureSpec.makeMeasureSpec(
                    height - paddingTop,
                    MeasureSpec.AT_MOST,
                )
            firstChild.measure(
                MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY,
                ),
                measureHeightSpec,
            )

            // Example: child top 100, bottom 500, measured 300. Direction 1 gives top 200, bottom
            // 500; any other value gives top 100, bottom 400.
            if (expandDirection == 1) {
                newTop = firstChild.bottom - firstChild.measuredHeight
            } else {
                newBottom = firstChild.top + firstChild.measuredHeight
            }
        }

        firstChild.layout(firstChild.left, newTop, firstChild.right, newBottom)
    }

    override fun setFitsSystemWindows(fitSystemWindows: Boolean) {
        super.setFitsSystemWindows(fitSystemWindows)
        if (getFitsSystemWindows()) {
            requestApplyInsets()
        }
        // The insets listener is installed only when fitting is turned on, and removed when it is
        // turned off.
        if (!fitSystemWindows) {
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            // Change the spacing to match height of keyboard
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val insetsHeight = imeInsets.bottom - imeInsets.top

            // Posted, so the container's top and height are read after the current insets
            // dispatch.
            post {
                val fullContentContainer = children
                    .firstOrNull { it.id == R.id.card_content_container_root }
                fullContentContainer ?: return@post
                if (insetsHeight != 0) {
                    // Shift only from the resting state, so repeated IME callbacks do not stack
                    // translations.
                    if (translationY == 0f && savedChildHeight == 0) {
                        var shrinkedHeight = insetsHeight.toFloat()
                        // Example: top 300, paddingTop 50, IME 400. The shift is capped at 250,
                        // height 600 is saved, and the container becomes 600 - (400 - 250) = 450.
                        if (fullContentContainer.top - shrinkedHeight < paddingTop) {
                            shrinkedHeight =
                                (fullContentContainer.top - paddingTop).toFloat()
                            savedChildHeight = fullContentContainer.height
                            val params = fullContentContainer.layoutParams
                            params.height =
                                fullContentContainer.height - (insetsHeight - shrinkedHeight.toInt())
                            fullContentContainer.layoutParams = params
                        }
                        translationY = -shrinkedHeight
                    }
                } else {
                    // With no IME inset, undo the shift and restore any saved height; zero marks
                    // nothing saved.
                    translationY = 0f
                    if (savedChildHeight != 0) {
                        val params = fullContentContainer.layoutParams
                        params.height = savedChildHeight
                        fullContentContainer.layoutParams = params
                    }
                    savedChildHeight = 0
                }
            }
            // Insets are returned unconsumed.
            insets
        }
    }
}
