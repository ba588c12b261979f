/*
 * Keeps the sign-in form in step with the phone field: on each change it enables continue once
 * there are at least eight characters and copies the text into the fragment's phoneNumber.
 */
package app.auth.register

import android.text.Editable
import android.text.TextWatcher
import com.valmelin.android.auth.ui.fragment.SignInFragment

class SignInPhoneWatcher(private val fragment: SignInFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // A null sequence counts as length 0, so the button stays disabled.
        fragment.fragmentSignInBinding.continueBtn.isEnabled = (s?.length ?: 0) >= 8
        fragment.phoneNumber = fragment.fragmentSignInBinding.phoneEditText.text.toString()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
