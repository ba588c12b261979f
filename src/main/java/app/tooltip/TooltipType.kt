/*
 * Sealed base for tooltip kinds; presenter when expressions must cover every subtype.
 */
package app.tooltip

sealed class TooltipType(val direction: NotchDirection, val position: NotchPosition)
