/*
 * Shows a tinted icon from IconResource, set either through XML attributes or by calling showIcon.
 * Attribute 1 is an IconResource ordinal and attribute 0 a colour token id; an icon given without
 * a token throws ColorTokenException during inflation. showIcon falls back to a placeholder when
 * the icon's drawable cannot be loaded, and it mutates the drawable before tinting so the tint
 * stays local to this view.
 */
package com.obvaria.asphalt.aloha.icon

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.valmelin.android.R
import aloha.card.ToastAnimationListener.ToastHelper.tintDrawable
import app.exception.ColorTokenException
import app.ui.icons.IconResource

class AlohaIconView(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AlohaIconView, 0, 0
        ).apply {
            val iconPosition = getInt(1, -1)
            val colorTokenId = getInt(0, 0)
            if (iconPosition != -1) {
                val spotIcon = IconResource.values()[iconPosition]
                // An icon set from XML needs a colour token as well
                if (colorTokenId == 0) throw ColorTokenException(spotIcon.name)
                showIcon(spotIcon, colorTokenId)
            }
            recycle()
        }
    }

    fun showIcon(iconName: IconResource, colorTokenId: Int) {
        var iconResource = AppCompatResources.getDrawable(context, iconName.drawableResId)

        if (iconResource == null) {
            iconResource = AppCompatResources.getDrawable(context, R.drawable.asphalt_aloha_icon_placeholder)
                ?: throw IllegalArgumentException("Required value was null.".toString())
        }

        iconResource.mutate()
        setImageDrawable(tintDrawable(iconResource, colorTokenId))
    }

    fun setTint(color: Int) {
        // Needs a drawable to be set already; otherwise the mutate call fails on null.
        val drawable = drawable.mutate()
        tintDrawable(drawable, color)
    }
}
