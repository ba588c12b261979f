/*
 * Displays a SpotIllustration drawable resolved through resolveDrawable, either from an XML
 * attribute read once at inflation or from setIllustration at runtime.
 */
package com.obvaria.asphalt.aloha.illustration

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.valmelin.android.R
import app.illustration.IllustrationDrawableResolver.resolveDrawable
import app.spot.illustration.SpotIllustration

class AlohaIllustrationView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AlohaIllustrationView, 0, 0
        ).apply {
            // -1 means the attribute is absent and the image stays empty; any other value is a
            // SpotIllustration ordinal.
            val spotIllustrationPosition = getInt(0, -1)
            if (spotIllustrationPosition != -1) {
                val spotIllustration = SpotIllustration.values()[spotIllustrationPosition]
                val spotIllustrationDrawable = context.resolveDrawable(spotIllustration)
                setImageDrawable(spotIllustrationDrawable)
            }
            recycle()
        }
    }

    /**
     * Replaces the drawable being shown; AlohaEmptyState calls this on the image of its visible
     * variant.
     */
    fun setIllustration(illustrationType: SpotIllustration){
        val spotIllustrationDrawable = context.resolveDrawable(illustrationType)
        setImageDrawable(spotIllustrationDrawable)
    }

}
