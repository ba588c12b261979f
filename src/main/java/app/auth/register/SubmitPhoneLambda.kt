/*
 * Submits the typed phone number: it disables continue with its second flag set, reads the field's
 * text, and then runs LoginRequestJob once the view is started.
 */
package app.auth.register

import androidx.lifecycle.lifecycleScope
import com.valmelin.android.auth.ui.fragment.SignInFragment

class SubmitPhoneLambda(private val fragment: SignInFragment) : () -> Unit {
    override fun invoke() {
        fragment.setContinueButtonState(false, true)

        // The text is read before launching, so edits made while waiting for start don't change
        // the submitted number.
        val phone = fragment.fragmentSignInBinding.phoneEditText.text.toString()

        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            LoginRequestJob(fragment, phone).invoke()
        }
    }
}
