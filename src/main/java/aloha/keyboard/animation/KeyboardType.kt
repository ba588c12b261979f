package aloha.keyboard.animation

/**
 * Enum to define type of Keyboard to display
 */
enum class KeyboardType {
    BASIC,
    AMOUNT,
    PHONE,
    CALCULATOR
}
