package aloha.card

import android.view.View
import android.view.ViewGroup
import app.card.animation.AnimationConfig

/** Card that snaps to the given snap points */
class SnapCard(
    view: View,
    parentView: ViewGroup,
    snapPoints: List<Float>,
    snapIndex: Int,
    isHideable: Boolean,
) : SnappableCard(
    view,
    parentView,
    snapPoints,
    snapIndex,
    AnimationConfig(overshootInterpolation, standardInterpolation),
    true,
    isHideable,
)
