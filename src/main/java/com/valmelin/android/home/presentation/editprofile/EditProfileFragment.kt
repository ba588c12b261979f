package com.valmelin.android.home.presentation.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.di.viewmodel.MapViewModelFactory
import com.valmelin.android.common.views.BoxStyleEditText
import com.valmelin.android.home.databinding.HomeEditProfileFragmentBinding
import app.datastore.HomeActivityViewModel
import analytics.events.e0
import javax.inject.Inject

class EditProfileFragment : q0.a.d.b() {
  private lateinit var binding: HomeEditProfileFragmentBinding

  @Inject lateinit var injector: e0
  @Inject lateinit var viewModelFactory: MapViewModelFactory

  /**
   * activityViewModels scopes the model to the host activity, so this fragment and
   * EditProfilePictureFragment in the same activity read the same profile data.
   */
  val viewModel: HomeActivityViewModel by activityViewModels {
    viewModelFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container.
    HomeEditProfileFragmentBinding.inflate(inflater, container, false).also { binding = it }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.editProfileCloseBtn.setOnClickListener { activity?.onBackPressed() }
    binding.editProfilePictureEditLabel.setOnClickListener { activity?.onBackPressed() }
    binding.editProfilePictureEditIcon.setOnClickListener { activity?.onBackPressed() }
    binding.editProfileSave.setOnClickListener(ValidateProfileAction(this))
    // launchWhenCreated suspends the block while the view lifecycle is below CREATED and cancels
    // it when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated(ProfileObserverCoroutine(this))
    viewModel.profileLiveData.observe(viewLifecycleOwner, EditProfileObserver(this))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the observer added in onViewCreated while viewLifecycleOwner is still readable, before
    // the view is released.
    viewModel.profileLiveData.removeObservers(viewLifecycleOwner)
  }

  fun showFieldError(
    editText: BoxStyleEditText,
    @StringRes message: Int
  ) {
    // Resolving the message through resources requires the fragment to be attached to a context.
    editText.setErrorText(resources.getString(message))
    editText.showError()
  }

  companion object
}
