/*
 * Reads the high-shadow theme attributes once into a ShadowProperties and keeps one process-wide
 * instance in the companion object, which the notch drawables create on first use.
 */
package app.ui.notch.shadow

import android.content.Context
import e.c.a.a.theme.resolveAttrData as getColorAttr
import e.c.a.a.theme.resolveAttrFloat as getFloatAttr
import com.valmelin.android.R

class ShadowPropertiesCache(context: Context) {
    /**
     * Resolved eagerly in the constructor, so the theme of the first context used fixes these
     * values.
     */
    val properties = ShadowProperties(
        context.getFloatAttr(R.attr.shadow_high_blur),
        context.getFloatAttr(R.attr.shadow_high_x),
        context.getFloatAttr(R.attr.shadow_high_y),
        context.getColorAttr(R.attr.shadow_high_color)
    )
    companion object {
        // Public and mutable; whichever instance is stored here is shared by every later caller,
        // whatever their theme.
        var instance: ShadowPropertiesCache? = null

        /**
         * The shared instance, created from this context if there is none yet.
         */
        fun getInstance(context: Context): ShadowPropertiesCache? {
            if (instance == null) {
                instance = ShadowPropertiesCache(context)
            }
            return instance
        }
    }
}
