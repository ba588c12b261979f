/*
 * Movement result for a downward swipe, which carries no offset.
 */
package app.card.animation

internal object DownwardState : CardMovement()
