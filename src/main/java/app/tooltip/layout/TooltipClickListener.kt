package app.tooltip.layout

import android.view.View
import app.tooltip.TooltipData

/**
 * Runs the tooltip's action for a tap on its action icon.
 */
class TooltipClickListener(
    private val tooltip: TooltipData,
    private val action: (TooltipData) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action(tooltip)
    }
}
