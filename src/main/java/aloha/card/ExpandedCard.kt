package aloha.card

import android.view.View
import android.view.ViewGroup
import app.card.animation.AnimationConfig

/** Expanded card using the standard curve in both directions */
class ExpandedCard(view: View, parentView: ViewGroup) :
    CardBase(view, parentView, AnimationConfig(standardInterpolation, standardInterpolation), true)
