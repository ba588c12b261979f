/*
 * Prefills the register form's email field from the fetched profile and locks the field against
 * editing. If the fetch does not succeed or the profile's email is blank, it returns without
 * touching the field, which stays editable.
 */
package app.auth.register

import com.valmelin.android.data.models.profile.ProfileModel
import app.result.model.Result
import com.valmelin.android.auth.ui.fragment.RegisterFragment

class PrefillEmailJob(
    private val fragment: RegisterFragment
) {
    suspend fun invoke() {
        val result = fragment.registerViewModel.profileUseCase.repository.fetchProfile()

        if (result !is Result.Success) {
            return
        }

        val profileModel = result.value as ProfileModel
        val email = profileModel.profileSource.email

        if (email.isBlank()) {
            return
        }

        fragment.layoutRegisterMainBinding.etEmail.apply {
            setText(email)
            isEnabled = false
        }
    }
}
