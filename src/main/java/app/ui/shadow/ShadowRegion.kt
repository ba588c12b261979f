/*
 * Holds four side flags for a shadow, each true unless passed false.
 */
package app.ui.shadow

data class ShadowRegion(
    val left: Boolean = true,
    val top: Boolean = true,
    val right: Boolean = true,
    val bottom: Boolean = true
)
