/*
 * Hosts the profile edit screen. It inflates EditProfileBinding and hands each control's clicks to
 * a handler that receives this fragment. Profile data from the activity-scoped
 * HomeActivityViewModel reaches EditProfileObserver and ProfileObserverCoroutine. Handlers report
 * bad input back through showFieldError.
 */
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
import app.ui.binding.EditProfileBinding
import app.datastore.HomeActivityViewModel
import analytics.events.EventListener
import app.editprofile.EditProfileObserver
import app.editprofile.ProfileObserverCoroutine
import app.editprofile.ValidateProfileAction
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import unnamed.EditProfileClickListener
import javax.inject.Inject

class EditProfileFragment : DaggerFragment() {
  /**
   * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
   * handlers must only run once the view exists.
   */
  lateinit var binding: EditProfileBinding

  @Inject lateinit var valmeLinEventsTracker: EventListener
  @Inject lateinit var viewModelFactory: MapViewModelFactory
  @Inject lateinit var childInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): AndroidInjector<Any> = childInjector

  /**
   * Scoped to the host activity, so the same instance and its profile state are shared with other
   * fragments there. The factory is read lazily on first access, after Dagger has injected it.
   */
  val viewModel: HomeActivityViewModel by activityViewModels {
    viewModelFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    EditProfileBinding.inflate(inflater, container, false).also { binding = it }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.backButton.setOnClickListener { activity?.onBackPressed() }
    // The title and the info icon share one listener type, told apart only by the integer passed
    // in.
    binding.titleText.setOnClickListener(EditProfileClickListener(1, this))
    binding.infoIcon.setOnClickListener(EditProfileClickListener(2, this))
    binding.saveButton.setOnClickListener(ValidateProfileAction(this))
    viewLifecycleOwner.lifecycleScope.launchWhenCreated(ProfileObserverCoroutine(this))
    viewModel.profileLiveData.observe(viewLifecycleOwner, EditProfileObserver(this))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.profileLiveData.removeObservers(viewLifecycleOwner)
  }

  fun showFieldError(
    editText: BoxStyleEditText,
    @StringRes message: Int
  ) {
    // The message is resolved from a string resource id before showError displays it on that
    // field.
    editText.errorText = resources.getString(message)
    editText.showError()
  }

  companion object
}
