/*
 * Closed set of notch placements, each carrying an offset value.
 */
package app.tooltip

sealed class NotchPosition(val offset: Float)
