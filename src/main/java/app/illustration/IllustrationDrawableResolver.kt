package app.illustration

import android.content.Context
import android.graphics.drawable.Drawable
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import androidx.appcompat.content.res.AppCompatResources

/**
 * Finds a spot illustration drawable by name at runtime, falling back to a placeholder.
 */
internal object IllustrationDrawableResolver {

    /**
     * Member extension, so callers need this object in scope, for example
     * with(IllustrationDrawableResolver). The name is "DEFAULT_" plus the illustration's string
     * form, lowercased: a value EMPTY_CART gives default_empty_cart.
     */
    fun Context.resolveDrawable(illustrationName: SpotIllustration): Drawable {
        val drawableName = "DEFAULT_$illustrationName".lowercase()
        val drawableId = "DEFAULT_$illustrationName".lowercase()
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        var drawableResourceId = resources.getIdentifier(drawableName, "drawable", packageName)
        if (drawableResourceId == 0) {
            drawableResourceId = resources.getIdentifier(drawableId, "drawable", packageName)
        }
        // Both a missing id and a null load end at the placeholder; the !! throws if the
        // placeholder itself cannot be loaded.
        return if (drawableResourceId == 0) {
            AppCompatResources.getDrawable(
                this,
                R.drawable.asphalt_aloha_illustration_placeholder
            )!!
        } else {
            AppCompatResources.getDrawable(this, drawableResourceId)
                ?: AppCompatResources.getDrawable(
                    this,
                    R.drawable.asphalt_aloha_illustration_placeholder
                )!!
        }
    }
}
