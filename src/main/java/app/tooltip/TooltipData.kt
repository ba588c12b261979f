/*
 * Everything needed to show one tooltip; a null action makes the close icon dismiss it.
 */
package app.tooltip

import app.ui.icons.IconResource

data class TooltipData(
    val tooltipType: TooltipType,
    val target: TooltipTarget,
    val modal: Boolean,
    val title: String? = null,
    val description: CharSequence,
    val action: ((TooltipData) -> Unit)? = null,
    val actionIcon: IconResource = IconResource.NAVIGATION_24_CANCEL,
    val nextTip: TooltipData? = null,
)
