/*
 * This suspend function collects the edit-profile view model's performer profile flow and copies
 * each non-null profile into the form. The display name goes into addressInput, the user name into
 * notesInput and the about text into nameInput. The picture is loaded into the avatar as a circle
 * crop.
 */
package app.editprofile

import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.valmelin.android.home.presentation.editprofile.EditProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ProfileObserverCoroutine(private val fragment: EditProfileFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an older profile once a newer one is emitted, and a
        // null profile leaves the form as it was.
        fragment.viewModel.performerProfileFlow.collectLatest { state ->
            state?.let {
                fragment.binding.run {
                    addressInput.setText(it.displayName)
                    notesInput.setText(it.userName)
                    nameInput.setText(it.about)
                    // Glide shows the placeholder drawable while the picture loads.
                    Glide.with(fragment.requireContext())
                        .load(it.profilePicture)
                        .placeholder(R.drawable.ic_goplay)
                        .circleCrop()
                        .into(avatarImage)
                }
            }
        }
    }
}
