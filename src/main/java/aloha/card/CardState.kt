package aloha.card

/**
 * Card state tracked by the card's state machine.
 */
enum class CardState {
    /**
     * Used before any state is known; CardLayoutChangeHandler treats it as entering when the card
     * is attached.
     */
    UNKNOWN,
    EXPANDING,
    EXPANDED,
    COLLAPSED,
    DISMISSING,
    DISMISSED,
    SNAPPED,
    DRAGGING,
}
