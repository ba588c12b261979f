/*
 * Immutable error description: title and description resource ids, an illustration, and the flag
 * ErrorDisplayAction uses to choose auth or back navigation.
 */
package app.createedit

import app.spot.illustration.SpotIllustration

data class EventAPIErrorDisplay(
    val titleResId: Int,
    val descriptionResId: Int,
    val illustration: SpotIllustration,
    val shouldGoToAuthActivity: Boolean
)

/**
 * The name EditModeCollectionJob builds it under.
 */
typealias EventApiErrorDisplay = EventAPIErrorDisplay
