package aloha.inputfield.listeners

import android.graphics.Bitmap
import android.widget.ImageView
import com.obvaria.asphalt.aloha.inputfield.FlagCode

internal class StripBitmapRunnable(private val bitmap: Bitmap,
    private val stripPosition: FlagCode, private val stripHeight: Int, private val imageView: ImageView) : Runnable  {

    /**
     * For example, with 60 px strips, ordinal 2 crops rows 120 to 179.
     */
    override fun run() {
        // Each strip is stripHeight px high.
        val bitmapStrip = Bitmap.createBitmap(bitmap, 0, (stripHeight * stripPosition.ordinal),
            bitmap.width, stripHeight)
        // Cropping runs on the calling thread; only the image swap is posted to the view's thread.
        imageView.post { imageView.setImageBitmap(bitmapStrip) }
    }
}
