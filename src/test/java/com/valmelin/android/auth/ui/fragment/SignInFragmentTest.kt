package com.valmelin.android.auth.ui.fragment

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.repo.models.login.LoginResponseData
import com.valmelin.android.auth.ui.AuthSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SignInFragmentTest {
    @Test
    fun signInRequestsOtpAndOpensOtpScreenWithTokenLengthAndRetryInfo() {
        val auth = AuthSteps.startAuth()
        val signIn = AuthSteps.toSignIn(auth)
        val keys = signIn.fragmentSignInBinding
        assertEquals("+62", signIn.countryCode)

        AuthSteps.press(keys.phoneKeyboard, "8123456")
        // Seven digits are typed here; the next four make eleven, past the threshold the message
        // names.
        assertFalse("Continue under 8 digits", keys.continueBtn.isEnabled)
        AuthSteps.press(keys.phoneKeyboard, "7890")
        assertEquals("81234567890", keys.phoneEditText.text.toString())
        assertTrue(keys.continueBtn.isEnabled)

        // An empty national string presses no keys and only clicks Continue, reusing the eleven
        // digits already typed.
        val otp = AuthSteps.toOtp(auth, "", signIn)
        val args = otp.requireArguments()
        val data = args.getParcelable<LoginResponseData>(otp.getString(R.string.nav_arg_login_response_key))!!
        val session = TestKit.backend.read { otpSessions[data.otpToken] }!!
        assertEquals("6281234567890", session.phone)
        assertEquals(6, data.otpLength)
        assertEquals("sms", data.nextState.state)
        assertEquals(30, data.nextState.timerInSeconds)
        assertEquals("+62", args.getString(otp.getString(R.string.nav_arg_country_code_key)))
        assertEquals("81234567890", args.getString(otp.getString(R.string.nav_arg_phone_number_key)))
        assertTrue(TestKit.visibleTexts(otp.requireView()).contains("Enter the code we sent to +6281234567890"))

        // Back on sign-in, whose view was made again: back first closes an error card.
        auth.onBackPressedDispatcher.onBackPressed()
        assertSame(signIn, AuthSteps.shown(auth, SignInFragment::class.java))
        AuthSteps.press(keys.phoneKeyboard, "<9")
        keys.continueBtn.performClick()
        awaitUntil { "Number not registered" in AuthSteps.texts(auth) }
        auth.onBackPressedDispatcher.onBackPressed()
        // The card leaves with an animation, so the main looper's clock is moved on until its
        // texts disappear.
        TestKit.awaitAdvancing { "Number not registered" !in AuthSteps.texts(auth) }
        assertEquals(R.id.signInFragment, AuthSteps.nav(auth).currentDestination?.id)
    }

    @Test
    fun signInWithPickedCountryUnknownNumberShowsNotRegisteredCard() {
        val auth = AuthSteps.startAuth()
        val signIn = AuthSteps.toSignIn(auth)
        val keys = signIn.fragmentSignInBinding
        // The picker opens a dialog from the country code picker library, whose search box and
        // list are reached by that library's own ids.
        keys.phoneInputFiled.findViewById<View>(R.id.input_field_country_picker).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(com.hbb20.R.id.editText_search).setText("Singapore")
        val list = picker.findViewById<RecyclerView>(com.hbb20.R.id.recycler_countryDialog)
        awaitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The first row left after filtering is the one clicked, and its code must reach the
        // fragment's countryCode.
        awaitUntil { signIn.countryCode == "+65" }
        assertTrue("+65" in TestKit.visibleTexts(keys.phoneInputFiled))

        // Rina's number, but under +65: the server does not know it.
        AuthSteps.press(keys.phoneKeyboard, "81234567890")
        keys.continueBtn.performClick()
        awaitUntil { "Number not registered" in AuthSteps.texts(auth) }
        assertTrue("81234567890 is not registered yet. Sign up in the partner app first." in AuthSteps.texts(auth))
        assertEquals(R.id.signInFragment, AuthSteps.nav(auth).currentDestination?.id)
        assertTrue("Continue is idle again", keys.continueBtn.isEnabled)
        // The empty session map shows that the number was refused before any OTP was issued.
        assertTrue(TestKit.backend.read { otpSessions.isEmpty() })
    }
}
