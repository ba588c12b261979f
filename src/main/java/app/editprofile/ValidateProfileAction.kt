/*
 * This action checks the username and full-name fields and marks or clears an error on each one.
 * Only when both pass does it start a profile update in the view's lifecycle scope. It then reacts
 * to each Result the update emits: success refreshes the profile, leaves the screen and records an
 * analytics event, and failure shows a field error or a toast.
 */
package app.editprofile

import analytics.events.UserProfileEditedEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.result.model.Result
import com.valmelin.android.R
import profile.state.ProfileState
import com.valmelin.android.data.models.profile.PerformerProfileModel
import com.valmelin.android.home.presentation.editprofile.EditProfileFragment
import aloha.card.showToast
import e.c.a.a.toast.ToastDuration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ValidateProfileAction(private val fragment: EditProfileFragment): () -> Unit {
    override fun invoke() {
        val usernameRegex = "[a-zA-Z_0-9.]+".toRegex()
        // True means the username is valid: it has only letters, digits, underscore or dot, and 2
        // to 40 characters. "ab.c" passes, "a" fails the length check and "a b" fails the regex.
        val userNameErrors = usernameRegex.matches(fragment.binding.notesInput.text.toString()) && fragment.binding.notesInput.text.toString().length in (2..40)
        // Also true when valid; only the length of the full name is checked, so "Al" passes and a
        // 41-character name fails.
        val fullNameErrors = fragment.binding.addressInput.text.toString().length in (2..40)

        // Each field is checked on its own, so both errors can show at once, and a field that now
        // passes has its old error cleared.
        if (!userNameErrors)
            fragment.showFieldError(fragment.binding.notesInput, R.string.edit_profile_username_malformed)
        else
            fragment.binding.notesInput.hideError()

        if (!fullNameErrors)
            fragment.showFieldError(fragment.binding.addressInput, R.string.edit_profile_name_malformed)
        else
            fragment.binding.addressInput.hideError()

        if (userNameErrors && fullNameErrors) {
            // Because the coroutine is tied to the view lifecycle, collection stops when the
            // fragment's view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                with(fragment) {
                    // The about value is taken from nameInput without any validation.
                    viewModel.updateProfile(
                        fullName = binding.addressInput.text.toString(),
                        username = binding.notesInput.text.toString(),
                        about = binding.nameInput.text.toString()
                    ).collect {
                        when (it) {
                            is Result.Success -> {
                                binding.saveButton.hideLoading()
                                // The profile is queried again and the screen goes back before the
                                // analytics event is built.
                                viewModel.queryProfile()
                                findNavController().navigateUp()
                                // The current username in the profile flow becomes the event's id,
                                // and an empty id is used when there is no profile or username.
                                val streamId = (viewModel.performerProfileFlow as StateFlow<PerformerProfileModel?>).value?.userName
                                    ?: ""
                                val editProfileSuccess = UserProfileEditedEvent(streamId)
                                valmeLinEventsTracker.onEvent(editProfileSuccess)
                            }
                            is Result.Failure -> {
                                Timber.d(it.toString())
                                binding.run {
                                    saveButton.hideLoading()
                                    // A duplicate username is shown on the username field itself,
                                    // and every other failure gives a short toast.
                                    if ((it.error as ProfileState) is ProfileState.UsernameAlreadyExistError)
                                        showFieldError(notesInput, R.string.edit_profile_username_already_exist)
                                    else
                                        requireActivity().showToast(
                                            toastDuration = ToastDuration.SHORT,
                                            message = resources.getString(R.string.edit_profile_save_failed)
                                        )
                                }
                            }
                            is Result.Empty -> {
                                // Result.Empty turns the save button's loading on, and any other
                                // result type is ignored.
                                binding.saveButton.showLoading()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
