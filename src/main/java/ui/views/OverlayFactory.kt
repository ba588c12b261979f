package ui.views

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.tooltip.TooltipTarget

/**
 * Internal factory for creating the overlay.
 *
 * @param rootView The view where the overlay is to be drawn.
 * @param originalTargetView The target view which needs to be overlayed.
 * @param cornerRadius corner radius of overlay
 * @param targetInteractionEnabled passed on to the created target.
 *
 * @return TooltipTarget
 */
internal fun createOverlay(
    rootView: ViewGroup,
    originalTargetView: View,
    cornerRadius: Float,
    targetInteractionEnabled: Boolean
): TooltipTarget {
    // Create new target View
    val targetView = View(originalTargetView.context).apply {
        // Constraints reference views by id, so the new view needs a unique one before the set is
        // built.
        this.id = View.generateViewId()
    }

    rootView.addView(targetView)

    // Screen x minus window x. For example, root at screen x 120 and window x 20 gives 100.
    val intArray = intArrayOf(0, 0)
    val intArray2 = intArrayOf(0, 0)
    rootView.getLocationOnScreen(intArray)
    rootView.getLocationInWindow(intArray2)
    val sDistance = intArray[0] - intArray2[0]

    // Throws if rootView is not a ConstraintLayout, after targetView has already been added to it.
    val constraintLayout = rootView as ConstraintLayout
    // Copies the original's current size, so it must be measured by now.
    targetView.layoutParams = ConstraintLayout.LayoutParams(originalTargetView.width, originalTargetView.height)

    val constraintSet = ConstraintSet()
    constraintSet.clone(constraintLayout)
    // Side 2 is the right edge, side 4 the bottom edge
    constraintSet.connect(targetView.id, 2, originalTargetView.id, 2, sDistance)
    constraintSet.connect(targetView.id, 4, originalTargetView.id, 4)
    constraintSet.applyTo(constraintLayout)
    constraintLayout.setConstraintSet(null)
    rootView.requestLayout()

    return TooltipTarget(targetView, cornerRadius, targetInteractionEnabled)
}
