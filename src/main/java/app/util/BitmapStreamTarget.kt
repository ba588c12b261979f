/*
 * Turns a bitmap loaded by Glide into PNG bytes and passes them to the callback as an in-memory
 * input stream.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

class BitmapStreamTarget(private val callback: (InputStream) -> Unit) :
    CustomTarget<Bitmap>() {

    /**
     * Nothing is kept from the bitmap, so there is nothing to release when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bos =
            ByteArrayOutputStream()

        // PNG is lossless, so the quality argument of 0 is ignored.
        resource.compress(Bitmap.CompressFormat.PNG, 0, bos)
        val bitmapdata = bos.toByteArray()
        // The stream reads from a copy of the encoded bytes, so it stays valid after the bitmap is
        // recycled.
        val bs = ByteArrayInputStream(bitmapdata)
        callback(bs)
    }
}
