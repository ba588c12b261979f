/*
 * Singleton CardMovement case that carries no data.
 */
package app.card.animation

internal object IdleState : CardMovement()
