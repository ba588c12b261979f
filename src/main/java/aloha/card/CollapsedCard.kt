package aloha.card

import android.view.View
import android.view.ViewGroup
import app.card.animation.AnimationConfig

/** Collapsed card using the standard curve in both directions */
class CollapsedCard(view: View, parentView: ViewGroup, focusContentOnShow: Boolean) :
    CardBase(view, parentView, AnimationConfig(standardInterpolation, standardInterpolation), focusContentOnShow)
