/*
 * Centred placement: the presenter centres the tooltip on its target, with zero offset.
 */
package app.tooltip

object NotchPositionCenter : NotchPosition(0f)
