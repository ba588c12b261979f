/*
 * CardMovement case holding a mutable integer progress, starting at zero.
 */
package app.card.animation

internal class ProgressState protected constructor() : CardMovement() {
    var progress: Int = 0
}
