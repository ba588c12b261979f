package aloha.card

import android.view.animation.PathInterpolator
import app.card.animation.InterpolatorConfig

// Standard curve used for the card animations
@JvmField
val standardInterpolation = InterpolatorConfig(PathInterpolator(0.34f, 1.0f, 0.26f, 0.99f), 1.0f)

// Curve that slightly overshoots its target
@JvmField
val overshootInterpolation = InterpolatorConfig(PathInterpolator(0.39f, 1.24f, 0.26f, 0.99f), 1.0f)
