/*
 * Offset placement: the presenter aligns the tooltip's right edge with the target's right edge.
 */
package app.tooltip

class NotchPositionOffset(offset: Float = 0f) : NotchPosition(offset)
