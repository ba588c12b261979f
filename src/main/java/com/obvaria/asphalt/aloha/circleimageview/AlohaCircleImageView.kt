/*
 * Shows an image cropped to fill the view and clipped to a centred circle. The outline provider
 * works out the circle from the view's size each time the outline is asked for.
 */
package com.obvaria.asphalt.aloha.circleimageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture is clipped to the largest circle that fits it.
 */
class AlohaCircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = CircleOutlineProvider
        clipToOutline = true
    }

    private object CircleOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // For a 200×100 view, size is 100, left is 50 and top is 0, so the oval spans x
            // 50..150 and y 0..100.
            val size = minOf(view.width, view.height)
            val left = (view.width - size) / 2
            val top = (view.height - size) / 2
            outline.setOval(left, top, left + size, top + size)
        }
    }
}
