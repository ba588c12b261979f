/*
 * Blur radius, x/y offset and colour handed to Paint.setShadowLayer.
 */
package app.ui.notch.shadow

data class ShadowProperties(
    val radius: Float,
    val dx: Float,
    val dy: Float,
    val color: Int
)
