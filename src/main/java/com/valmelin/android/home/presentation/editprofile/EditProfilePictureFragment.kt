package com.valmelin.android.home.presentation.editprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.valmelin.android.R
import app.di.viewmodel.MapViewModelFactory
import com.valmelin.android.home.databinding.HomeEditProfilePictureFragmentBinding
import app.datastore.HomeActivityViewModel
import analytics.events.e0
import javax.inject.Inject

class EditProfilePictureFragment : q0.a.d.b() {
  @Inject lateinit var injector: e0
  @Inject lateinit var viewModelFactory: MapViewModelFactory

  private lateinit var binding: HomeEditProfilePictureFragmentBinding

  private val viewModel: HomeActivityViewModel by activityViewModels {
    viewModelFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    HomeEditProfilePictureFragmentBinding.inflate(inflater, container, false).also { binding = it }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Square crop area for the profile picture
    binding.cropView.setAspectRatio(1, 1)
    binding.editProfileCloseBtn.setOnClickListener { activity?.onBackPressed() }
    binding.uploadLabel.setOnClickListener { openImageChooser() }
    binding.uploadIcon.setOnClickListener { openImageChooser() }
    binding.editProfilePictureSave.setOnClickListener(EditProfilePictureAction(this))
    binding.editProfilePictureCancel.setOnClickListener { activity?.onBackPressed() }
    viewLifecycleOwner.lifecycleScope.launchWhenCreated(ProfileObserverJob(this))
    // Registered before any image is loaded so no crop result is delivered without a listener.
    binding.cropView.setOnCropImageCompleteListener(CropResultListener(this))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results for the chooser's request code are handled; a null Intent carries no image Uri,
    // so the crop view keeps its current image.
    if (requestCode == PROFILE_IMAGE_REQUEST_CODE && data != null) {
      // Loads asynchronously; the crop view shows the image once decoding finishes.
      binding.cropView.setImageUriAsync(data.data)
    }
  }

  private fun openImageChooser() {
    val intent = Intent()
    intent.type = "image/*"
    intent.action = Intent.ACTION_GET_CONTENT
    startActivityForResult(
      Intent.createChooser(intent, getString(R.string.poster_chooser_title)),
      PROFILE_IMAGE_REQUEST_CODE
    )
  }

  companion object {
    /**
     * Must match the check in onActivityResult; reusing it for another request would send that
     * result to the crop view.
     */
    private const val PROFILE_IMAGE_REQUEST_CODE = 100
  }
}
