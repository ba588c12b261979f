package app.ui.callback

/**
 * Marker interface with no members; any implementing class can be passed to onEvent.
 */
interface Event
