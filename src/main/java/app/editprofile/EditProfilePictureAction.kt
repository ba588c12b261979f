/*
 * Starts the crop view's asynchronous crop and switches the action button into its loading state.
 */
package app.editprofile

import com.valmelin.android.home.presentation.editprofile.EditProfilePictureFragment

class EditProfilePictureAction(private val fragment: EditProfilePictureFragment): () -> Unit {
    override fun invoke() {
        fragment.binding.cropView.getCroppedImageAsync()
        fragment.binding.actionButton.showLoading()
    }
}
