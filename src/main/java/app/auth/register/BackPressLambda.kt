/*
 * Handles a back press on the OTP screen: it asks the error handler to dismiss its dialog first
 * and navigates up only when that call returns false.
 */
package app.auth.register

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.valmelin.android.auth.ui.fragment.VerifyOTPFragment

class BackPressLambda(private val fragment: VerifyOTPFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (!fragment.authErrorHandler.dismissErrorDialog()) {
            fragment.findNavController().navigateUp()
        }
    }
}
