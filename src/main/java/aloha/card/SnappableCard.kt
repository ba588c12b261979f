package aloha.card

import android.view.View
import android.view.ViewGroup
import app.card.animation.AnimationConfig

/** Abstract base for snappable cards */
sealed class SnappableCard(
    view: View,
    parentView: ViewGroup,
    var snapPoints: List<Float>,
    var currentSnapIndex: Int,
    animationConfig: AnimationConfig,
    focusContentOnShow: Boolean,
    val isHideable: Boolean,
) : CardBase(view, parentView, animationConfig, focusContentOnShow)

/**
 * A card with snap points has no bottom padding below its content.
 */
val SnappableCard.snapEnabled: Boolean
    get() = snapPoints.isNotEmpty()
