/*
 * When a profile arrives, it locks the phone field and fills it with the profile's phone number.
 * The email field is filled and locked only if the email is non-null and not blank; otherwise that
 * field is left as it was.
 */
package app.editprofile

import androidx.lifecycle.Observer
import com.valmelin.android.data.models.profile.ProfileModel
import com.valmelin.android.home.presentation.editprofile.EditProfileFragment

class EditProfileObserver<T : ProfileModel>(private val fragment: EditProfileFragment): Observer<T> {
    override fun onChanged(it: T) {
        with(fragment) {
            binding.phoneInput.isEnabled = false
            binding.phoneInput.setText(it.profileSource.phoneNumber)
            it.profileSource.email?.let { email ->
                if(email.isNotBlank()){
                    binding.emailInput.isEnabled = false
                    binding.emailInput.setText(email)
                }
            }

        }
    }
}
