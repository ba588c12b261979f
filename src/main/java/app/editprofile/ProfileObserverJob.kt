/*
 * Keeps the crop view showing the performer's current profile picture so it can be cropped. Each
 * non-null profile from the view model is loaded through Glide, with a placeholder shown
 * meanwhile, into a custom target. The target converts the loaded drawable into a bitmap and sets
 * it on the crop view.
 */
package app.editprofile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valmelin.android.R
import com.valmelin.android.home.presentation.editprofile.EditProfilePictureFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun EditProfilePictureFragment.ProfileObserverJob() {
  this.viewModel.performerProfileFlow.collectLatest { performerProfileModel ->
    performerProfileModel ?: return@collectLatest

    Glide
      .with(this.requireContext())
      .load(performerProfileModel.profilePicture)
      .placeholder(R.drawable.ic_goplay)
      .into(
        object : CustomTarget<Drawable>() {
          // Glide delivers the loaded image here, and the crop view takes a Bitmap, so the
          // drawable is converted first.
          override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val drawable = resource
            val outWidth = drawable.intrinsicWidth
            val outHeight = drawable.intrinsicHeight
            // Render the drawable into a bitmap of its intrinsic size
            val bitmap =
              if (drawable is BitmapDrawable) {
                if (outWidth == drawable.intrinsicWidth && outHeight == drawable.intrinsicHeight) {
                  drawable.bitmap
                } else Bitmap.createScaledBitmap(drawable.bitmap, outWidth, outHeight, true)
              } else {
                // A drawable that is not a BitmapDrawable is drawn at its intrinsic size onto a
                // new bitmap's canvas. Its bounds are saved before drawing and restored
                // afterwards, so its placement elsewhere is unchanged.
                val outRect = drawable.bounds
                val oldLeft = outRect.left
                val oldTop = outRect.top
                val oldRight = outRect.right
                val oldBottom = outRect.bottom

                // ARGB_8888 uses four bytes per pixel, so a 200 by 100 drawable takes 80,000
                // bytes.
                val drawableBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                drawable.setBounds(0, 0, outWidth, outHeight)
                drawable.draw(Canvas(drawableBitmap))
                drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
                drawableBitmap
              }
            binding.cropView.setImageBitmap(bitmap)
          }

          // Left empty, so the crop view is not cleared when Glide releases the resource.
          override fun onLoadCleared(placeholder: Drawable?) {}
        })
  }
}
