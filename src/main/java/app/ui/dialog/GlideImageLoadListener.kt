/*
 * A Glide listener tied to one GlideImageErrorDialogView: when the image is ready, it shows the
 * dialog's illustration view and hides its shimmer placeholder.
 */
package app.ui.dialog

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

class GlideImageLoadListener(private val dialogView: GlideImageErrorDialogView) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        Timber.d("safe area info dialog on resource ready")
        dialogView.binding.errorDialogIllustView.visibility = View.VISIBLE
        dialogView.binding.errorDialogIllustViewShimmer.visibility = View.GONE
        // Returning false lets Glide still deliver the drawable to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // On failure the views are left unchanged, so the shimmer is not hidden.
        return false
    }
}
