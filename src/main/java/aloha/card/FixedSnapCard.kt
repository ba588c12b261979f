package aloha.card

import android.view.View
import android.view.ViewGroup
import app.card.animation.AnimationConfig

/** Fixed-snap card: extends SnappableCard */
abstract class FixedSnapCard(
    view: View,
    parentView: ViewGroup,
    snapPoints: List<Float>,
    snapIndex: Int,
    animationConfig: AnimationConfig,
    focusContentOnShow: Boolean,
    isHideable: Boolean,
) : SnappableCard(view, parentView, snapPoints, snapIndex, animationConfig, focusContentOnShow, isHideable)
