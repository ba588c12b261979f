/*
 * Lets the user pick an image through the system chooser and crop it to a square for the profile
 * picture. Tapping the subtitle or the icon starts the chooser, and onActivityResult loads the
 * chosen URI into the crop view. The crop view reports finished crops to CropResultListener, while
 * EditProfilePictureAction handles the action button. It shares HomeActivityViewModel with its
 * host activity.
 */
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
import app.ui.binding.CropBinding
import app.datastore.HomeActivityViewModel
import analytics.events.EventListener
import app.editprofile.CropResultListener
import app.editprofile.EditProfilePictureAction
import app.editprofile.ProfileObserverJob
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class EditProfilePictureFragment : DaggerFragment() {
  @Inject lateinit var valmeLinEventsTracker: EventListener
  @Inject lateinit var viewModelFactory: MapViewModelFactory
  lateinit var childInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): AndroidInjector<Any> = childInjector

  lateinit var binding: CropBinding

  val viewModel: HomeActivityViewModel by activityViewModels {
    viewModelFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    CropBinding.inflate(inflater, container, false).also { binding = it }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Square crop area for the profile picture
    binding.cropView.setAspectRatio(1, 1)
    binding.backButton.setOnClickListener { activity?.onBackPressed() }
    binding.subtitleText.setOnClickListener { openImageChooser() }
    binding.iconView.setOnClickListener { openImageChooser() }
    binding.actionButton.setOnClickListener(EditProfilePictureAction(this))
    // The title, like the back button, just goes back a screen.
    binding.titleText.setOnClickListener { activity?.onBackPressed() }
    viewLifecycleOwner.lifecycleScope.launchWhenCreated { ProfileObserverJob() }
    binding.cropView.setOnCropImageCompleteListener(CropResultListener(this))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results for other request codes, or with no Intent, are ignored. Loading is asynchronous, so
    // the crop view shows the image later.
    if (requestCode == PROFILE_IMAGE_REQUEST_CODE && data != null) {
      binding.cropView.setImageUriAsync(data.data)
    }
  }

  private fun openImageChooser() {
    val intent = Intent()
    intent.type = "image/*"
    // ACTION_GET_CONTENT with an image MIME type lets any app that offers image content answer.
    // createChooser always shows a picker titled by a string resource.
    intent.action = Intent.ACTION_GET_CONTENT
    startActivityForResult(
      Intent.createChooser(intent, getString(R.string.poster_chooser_title)),
      PROFILE_IMAGE_REQUEST_CODE
    )
  }

  companion object {
    /**
     * The same code is sent with the chooser request and matched in onActivityResult, which ties
     * the result back to that request.
     */
    private const val PROFILE_IMAGE_REQUEST_CODE = 100
  }
}
