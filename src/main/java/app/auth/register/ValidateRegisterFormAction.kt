/*
 * Validates the register form locally and, if it passes, submits the registration and updates the
 * UI from the result flow. Username and full name are checked first, and each field shows or
 * clears its own error. Only when both pass are the field values, the phone from the nav args and
 * the terms checkbox read and sent to the view model with mode auto_approve. The request runs in
 * the view's lifecycle scope through launchWhenStarted, so it pauses while the view is stopped and
 * is cancelled with it.
 */
package app.auth.register

import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.events.SubmitRegistrationEvent
import app.auth.error.AuthError
import app.result.model.Result
import com.valmelin.android.auth.ui.fragment.RegisterFragment
import kotlinx.coroutines.flow.collect

class ValidateRegisterFormAction(
    private val fragment: RegisterFragment
) : () -> Unit {
    override fun invoke() {
        fragment.layoutRegisterMainBinding.apply {
            // Usernames may contain only ASCII letters, digits, underscore and dot, and must be 2
            // to 40 characters long; "jo.doe_1" passes, "jo doe" fails on the space, and "j" fails
            // on length.
            val usernamePattern = "[a-zA-Z_0-9.]+".toRegex()
            val isUsernameValid = etUsername.text.toString().matches(usernamePattern)
                    && etUsername.text.toString().length in 2..40
            // Full name has only a length rule, 2 to 40 characters, and spaces count toward that
            // length.
            val isNameValid = etFullName
                .text
                .toString()
                .length in 2..40

            // Each field's error is set or cleared on its own, so both problems show at once and a
            // corrected field loses its stale error.
            if (!isUsernameValid) {
                etUsername.apply {
                    errorText = fragment.resources
                        .getString(com.valmelin.android.R.string.register_label_username_malformed)
                    showError()
                }
            } else etUsername.hideError()

            if (!isNameValid) {
                etFullName.apply {
                    errorText = fragment.resources
                        .getString(com.valmelin.android.R.string.register_label_name_malformed)
                    showError()
                }
            } else etFullName.hideError()

            if (isUsernameValid && isNameValid) {
                val userName = etUsername.text.toString()
                val fullName = etFullName.text.toString()
                val email = etEmail.text.toString()
                // The phone number comes from the navigation arguments, not from a form field.
                val phone = fragment.navArgs.phone
                val acceptTerms = tosAgreementCheckbox.isChecked

                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    fragment.registerViewModel.register(
                        username = userName,
                        displayName = fullName,
                        email = email,
                        phone = phone,
                        acceptTerms,
                        mode = "auto_approve",
                    ).collect {
                        // Empty is the in-flight state.
                        when (it) {
                            is Result.Empty -> fragment.setSubmitState(isIdle = false, isLoading = true)

                            is Result.Success -> {
                                fragment.setSubmitState(isIdle = false, isLoading = false)
                                fragment.trackEvent(
                                    SubmitRegistrationEvent(
                                        source = "login page"
                                    )
                                )

                                fragment.registerViewModel.queryProfile()
                                // On success the main and failed layouts are hidden and only the
                                // success layout stays visible.
                                fragment.fragmentRegisterBinding.apply {
                                    layoutMain.root.visibility = View.GONE
                                    layoutFailed.root.visibility = View.GONE
                                    layoutSuccess.root.visibility = View.VISIBLE
                                }
                            }

                            is Result.Failure -> {
                                // Failure puts the submit back to idle so the user can correct the
                                // form and resend.
                                fragment.setSubmitState(isIdle = true, isLoading = false)

                                // A taken username and a malformed username are shown inline on
                                // the username field. Any other error goes to the shared auth
                                // error handler with an empty phone number.
                                when (val error = it.error) {
                                    is AuthError.UsernameAlreadyTakenError -> {
                                        fragment.layoutRegisterMainBinding.etUsername.apply {
                                            errorText = resources
                                                .getString(com.valmelin.android.R.string.register_label_username_already_exist)
                                            showError()
                                        }
                                    }
                                    is AuthError.UsernameMalformedError -> {
                                        fragment.layoutRegisterMainBinding.etUsername.apply {
                                            errorText = resources
                                                .getString(com.valmelin.android.R.string.register_label_username_malformed)
                                            showError()
                                        }
                                    }

                                    else -> fragment.authErrorHandler
                                        .showAuthError(error = error as AuthError, phoneNumber = "")
                                }
                            }
                        }

                        // Runs after every emission, whatever its type, filling the success
                        // description's format string with the full name captured at submit time.
                        fragment.fragmentRegisterBinding.layoutSuccess.tvDescription
                            .text = String.format(
                            fragment.resources
                                .getString(com.valmelin.android.R.string.register_success_description),
                            fullName
                        )
                    }
                }
            }
        }
    }
}
