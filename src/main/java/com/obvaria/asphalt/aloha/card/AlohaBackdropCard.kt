/*
 * A backdrop card view that inflates its layout into itself and offers setters that show or hide
 * each part depending on whether the value passed is null. The root is shown once at construction.
 * After that, each setter shows its own view through ToastAnimationListener.ToastHelper when given
 * data and hides it when given null. A null illustration is made gone, so it gives up its space,
 * while a null icon is only made invisible, so its space is kept. Clearing the right icon also
 * clears its click listener through setIconOnClick.
 */
package com.obvaria.asphalt.aloha.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import aloha.card.CardTouchListener
import aloha.card.ToastAnimationListener
import com.obvaria.asphalt.aloha.databinding.AsphaltAlohaBackdropCardBinding
import app.icon.IconData
import e.c.a.a.theme.resolveAttrData
import app.spot.illustration.SpotIllustration

/**
 * Use this class to create a custom backdrop in any specified layout
 */
class AlohaBackdropCard(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Inflated with this card as parent and attached at once, so the layout's views become
     * children of the card and the binding is ready before the init block runs.
     */
    private val binding: AsphaltAlohaBackdropCardBinding = AsphaltAlohaBackdropCardBinding.inflate(LayoutInflater.from(context), this, true)
    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    init {
        ToastAnimationListener.ToastHelper.showViewAnimated(binding.backdropRoot, false)
    }

    fun setIconOnClick(clickListener: OnClickListener?) {
        // The CardTouchListener is set on every call, null included; only the click listener
        // depends on the argument.
        binding.backdropIconRight.setOnTouchListener(CardTouchListener(this, binding.backdropIconRight))
        binding.backdropIconRight.setOnClickListener(clickListener)
    }

    fun setIllustration(illustration: SpotIllustration?) {
        if(illustration != null)  {
            ToastAnimationListener.ToastHelper.showViewAnimated(binding.backdropIllustration, false)
            binding.backdropIllustration.setIllustration(illustration)
        } else {
            ToastAnimationListener.ToastHelper.makeViewGone(binding.backdropIllustration, false)
        }
    }

    fun setLeftIcon(iconData: IconData?) {
        iconData?.let { iconSet ->
            ToastAnimationListener.ToastHelper.showViewAnimated(binding.backdropIconLeft, false)
            // The colour token is resolved against this view's context theme before it is handed
            // to showIcon.
            binding.backdropIconLeft.showIcon(iconSet.iconName, context.resolveAttrData(iconSet.iconColorToken))
        } ?: run {
            ToastAnimationListener.ToastHelper.makeViewInvisible(binding.backdropIconLeft, false)
        }
    }

    fun setRightIcon(iconData: IconData?) {
        iconData?.let { iconSet ->
            ToastAnimationListener.ToastHelper.showViewAnimated(binding.backdropIconRight, false)
            binding.backdropIconRight.showIcon(iconSet.iconName, context.resolveAttrData(iconSet.iconColorToken))
        } ?: run {
            ToastAnimationListener.ToastHelper.makeViewInvisible(binding.backdropIconRight, false)
            // Clears the click listener as well, while the touch listener stays in place.
            setIconOnClick(null)
        }
    }

    private fun setBackdropCardBackground(background: Drawable?) {
        // A null drawable keeps the current background rather than clearing it.
        background?.let {
            binding.backdropRoot.background = it
        }
    }

    /**
     * Use this method to set  the accessibility content description for the whole backdrop card
     *
     * @param description: accessibility text
     */
    private fun setAccessibilityDescription(description: String) {
        binding.backdropRoot.contentDescription = description
    }

    /**
     * Use this method to set either a decorative or a custom accessibility content description to the right icon
     *
     * @param description: accessibility text or null (to use the decorative description)
     */
    fun setRightIconAccessibilityDescription(description: String?) {
        binding.backdropIconRight.contentDescription = description
    }
}
