/*
 * Turns a finished crop into a profile-picture upload and shows its progress on the fragment's
 * screen. The cropped bitmap is compressed to JPEG in memory and passed as a stream into the view
 * model's upload flow. That flow is collected in the view lifecycle scope, so collection stops
 * when the view is destroyed. Each emitted Result sets the action button's loading state. On
 * success the screen refreshes the profile, navigates back and logs an event; on failure it shows
 * a toast.
 */
package app.editprofile

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.events.ProfilePictureUpdatedEvent
import app.result.model.Result
import aloha.card.ToastAnimationListener.ToastHelper
import e.c.a.a.toast.ToastDuration
import com.valmelin.android.home.presentation.editprofile.EditProfilePictureFragment
import com.theartofdev.edmodo.cropper.CropImageView
import com.valmelin.android.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class CropResultListener(private val fragment: EditProfilePictureFragment) :
  CropImageView.OnCropImageCompleteListener {

  override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
    // Compress the cropped bitmap to JPEG bytes for upload
    val bitmap = result.bitmap ?: return
    val stream2 = ByteArrayOutputStream()
    // Quality 30 on the 0 to 100 JPEG scale keeps the upload small at the cost of detail.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream2)
    val data = stream2.toByteArray()

    val stream = ByteArrayInputStream(data)
    fragment.viewLifecycleOwner.lifecycleScope.launch {
      fragment.viewModel.injectorUpload(
        stream
      ).collect { result ->
        when (result) {
          // Empty is treated as the in-progress state, so the button shows loading until a Success
          // or Failure arrives.
          Result.Empty -> {
            fragment.binding.actionButton.showLoading()
          }

          is Result.Success -> {

            fragment.binding.actionButton.hideLoading()

            /////////////// REFRESH
            fragment.viewModel.queryProfile()
            fragment.findNavController().navigateUp()


            val lastP = fragment.viewModel.performerProfileFlow.value

            // A null profile falls back to an empty user name in the event.
            fragment.valmeLinEventsTracker.onEvent(ProfilePictureUpdatedEvent(lastP?.userName ?: ""))

          }

          is Result.Failure -> {
            fragment.binding.actionButton.hideLoading()

            ToastHelper.showToast(
              activity = fragment.requireActivity(),
              ToastDuration.LONG,
              fragment.resources.getString(R.string.edit_profile_save_failed),
            )
            fragment.binding.actionButton.hideLoading()
          }
        }
      }
    }
  }
}
