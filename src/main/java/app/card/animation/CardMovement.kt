package app.card.animation

// Outcome of resolving a swipe against the card's snap bounds.
internal sealed class CardMovement
