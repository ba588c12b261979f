package app.icon

import aloha.card.ToastAnimationListener
import android.content.Context
import android.graphics.drawable.Drawable
import app.ui.icons.IconResource
import com.valmelin.android.R
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads an icon drawable and tints it with the given color token. If the icon's resource cannot be
 * loaded, it falls back to the placeholder, and requireNotNull throws if even that fails.
 */
internal fun getIconDrawable(context: Context, icon: IconResource, colorToken: Int): Drawable {
    val drawable = AppCompatResources.getDrawable(context, icon.drawableResId)
        ?: requireNotNull(AppCompatResources.getDrawable(context, R.drawable.asphalt_aloha_icon_placeholder))
    // Mutating first keeps the tint on this instance instead of on other drawables that share its
    // constant state.
    drawable.mutate()
    return ToastAnimationListener.tintDrawable(drawable, colorToken)
}
