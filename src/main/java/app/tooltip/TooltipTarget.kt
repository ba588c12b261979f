package app.tooltip

import android.view.View

/**
 * Describes the view that serves as the anchor for the tooltip.
 *
 * @property view The view the tooltip is attached to. The tooltip is placed in relation to this
 *   element along with the notch that points to it.
 * @property cornerRadius Corner radius of the cut-out area around the [view] in the modal overlay.
 * @property targetInteractionEnabled Whether the [view] stays available for touch interaction
 *   while the modal overlay is shown.
 */
data class TooltipTarget(
    val view: View,
    val cornerRadius: Float = 0f,
    val targetInteractionEnabled: Boolean = false
)
