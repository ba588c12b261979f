/*
 * Movement result for an upward swipe, carrying the distance left to the minimum top.
 */
package app.card.animation

internal class UpwardState(val offset: Int) : CardMovement()
