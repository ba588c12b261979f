/*
 * Handles back presses on the sign-in fragment: it first tries to dismiss an auth error dialog,
 * and navigates up only when dismissErrorDialog returns false.
 */
package app.auth.register

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.valmelin.android.auth.ui.fragment.SignInFragment

class OnBackPressedAction(
    private val fragment: SignInFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (fragment.authErrorHandler.dismissErrorDialog().not()) {
            fragment.findNavController().navigateUp()
        }
    }
}
