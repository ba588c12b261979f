/*
 * Leaves registration for the home screen. It logs a close-success-page event tagged with the
 * profile's user name, starts the activity the navigator builds for the empty intent key, then
 * finishes the hosting activity so back does not return to registration.
 */
package app.auth.register

import analytics.events.CloseSuccessPageEvent
import com.valmelin.android.data.models.profile.PerformerProfileModel
import app.navigation.key.IntentKey
import com.valmelin.android.auth.ui.fragment.RegisterFragment

class OpenHomeAction(
    private val fragment: RegisterFragment
) : () -> Unit {
    override fun invoke() {
        val profileModel = fragment.registerViewModel
            .profile
            .value as PerformerProfileModel?

        val userName = profileModel?.userName.orEmpty()

        fragment.trackEvent(
            CloseSuccessPageEvent(
                performerUserID = userName
            )
        )

        val intent = fragment.navigator
            .createIntent(context = fragment.requireContext(), intentKey = IntentKey.EmptyKey)

        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }
}
