/*
 * Builds the navigation action from sign-in to OTP verification, carrying the login response,
 * country code and phone number. The companion's actionToVerifyOtp wraps the three values in a
 * NavDirections data class. Its getArguments packs them into a Bundle under fixed keys, which the
 * destination has to read back using the same names.
 */
package app.auth.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmelin.android.R
import com.valmelin.android.auth.repo.models.login.LoginResponseData
import java.io.Serializable

/**
 * The private constructor stops the outer class from being instantiated, so it serves only as a
 * holder for the action class and the factory.
 */
class SignInDirections private constructor() {
    data class ActionSignInFragmentToVerifyOTPFragment(
        val loginResponse: LoginResponseData,
        val countryCode: String,
        val phoneNumber: String,
    ) : NavDirections {
        override fun getActionId() = R.id.action_signInFragment_to_verifyOTPFragment

        /**
         * A new Bundle is built on every call, and the response type is checked at runtime each
         * time.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The response is stored as Parcelable when possible, otherwise as Serializable
                if (Parcelable::class.java.isAssignableFrom(LoginResponseData::class.java)) {
                    result.putParcelable("login_response", this.loginResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginResponseData::class.java)) {
                    result.putSerializable("login_response", this.loginResponse as Serializable)
                } else {
                    // Thrown when LoginResponseData implements neither interface, so building the
                    // arguments for this action fails.
                    throw UnsupportedOperationException(
                        LoginResponseData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                result.putString("country_code", this.countryCode)
                result.putString("phone_number", this.phoneNumber)
                return result
            }
    }

    companion object {
        fun actionToVerifyOtp(
            loginResponse: LoginResponseData,
            countryCode: String,
            phoneNumber: String,
        ): NavDirections = ActionSignInFragmentToVerifyOTPFragment(loginResponse, countryCode, phoneNumber)
    }
}
