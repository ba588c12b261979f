package app.animation

/**
 * A horizontal direction, left or right
 */
enum class HorizontalDirection {
    LEFT,
    
    RIGHT
}
