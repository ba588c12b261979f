/*
 * Tooltip kind with a notch, carrying the direction and position used for placement.
 */
package app.tooltip

class NotchedTooltipType(
    notchDirection: NotchDirection,
    notchPosition: NotchPosition
) : TooltipType(notchDirection, notchPosition)
