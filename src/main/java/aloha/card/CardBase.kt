package aloha.card

import android.view.View
import android.view.ViewGroup
import app.card.animation.AnimationConfig

/** Base class for all card types */
sealed class CardBase(
    val view: View,
    val parentView: ViewGroup,
    val behavior: AnimationConfig,
    val focusContentOnShow: Boolean,
)

/**
 * A modal card dims what lies behind it and takes its touches; a snappable sheet does not.
 */
val CardBase.interactive: Boolean
    get() = this !is SnappableCard
