package com.valmelin.android.auth.ui.fragment

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.common.PreferenceKeys
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthSteps
import com.valmelin.android.auth.ui.AuthenticationActivity
import com.valmelin.android.common.activity.WebViewActivity
import com.valmelin.android.home.presentation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RegisterFragmentTest {
    /** Budi (not a performer) signs in and takes the card's offer to register. */
    private fun toRegister(auth: AuthenticationActivity): RegisterFragment {
        val otp = AuthSteps.toOtp(auth, "81311112222")
        AuthSteps.enterSentOtp(otp, "81311112222")
        // The code verifies, but the number belongs to a non-performer, so an error card with an
        // action button appears instead of home.
        awaitUntil { "Not a performer yet" in AuthSteps.texts(auth) }
        auth.findViewById<View>(R.id.action_btn).performClick()
        return AuthSteps.shown(auth, RegisterFragment::class.java)
    }

    private fun budi() = TestKit.backend.read { users.single { it.phone == "6281311112222" } }

    @Test
    fun registerSendsFormShowsSuccessPageThenOpensHome() {
        val auth = AuthSteps.startAuth()
        val register = toRegister(auth)
        val form = register.layoutRegisterMainBinding
        // The email arrives prefilled from the user's profile once it loads, so the test waits for
        // it before checking that the field is locked.
        awaitUntil { form.etEmail.text.toString() == "budi@example.com" }
        assertFalse("email locked to the profile's", form.etEmail.getEditText().isEnabled)
        // The register button starts disabled; the terms checkbox is what enables it, as the click
        // below shows.
        assertFalse("terms not accepted yet", form.btnRegister.isEnabled)

        form.etUsername.setText("budi.sings")
        form.etFullName.setText("Budi Santoso")
        form.tosAgreementCheckbox.performClick()
        assertTrue(form.btnRegister.isEnabled)
        form.btnRegister.performClick()

        val success = register.fragmentRegisterBinding.layoutSuccess
        awaitUntil { success.root.isShown }
        assertFalse(form.root.isShown)
        assertTrue("Welcome, Budi Santoso! Your account is ready." in TestKit.visibleTexts(success.root))
        assertEquals("budi.sings", budi().performer?.username)

        // The view model's profile is awaited before the home button is pressed, so the click is
        // not made while that load is still running.
        awaitUntil { register.registerViewModel.profile.value != null }
        success.btnGoToHome.performClick()
        assertTrue(auth.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
    }

    @Test
    fun termsLinkOpensTheWebScreenWithTheTokenAsAQueryParameter() {
        val auth = AuthSteps.startAuth()
        val agreement = toRegister(auth).layoutRegisterMainBinding.tvTosAgreement
        val text = agreement.text as Spanned
        // The first clickable span in the agreement text is taken as the terms link, and calling
        // its onClick stands for a tap on it.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(agreement)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        awaitUntil { shadowOf(web.webView).lastLoadedUrl != null }
        val loaded = Uri.parse(shadowOf(web.webView).lastLoadedUrl)
        // Only the path and the token parameter are checked, so the URL's host and other
        // parameters can change without failing this test.
        assertEquals("/terms/", loaded.path)
        assertEquals(TestKit.stored(PreferenceKeys.accessTokenKey), loaded.getQueryParameter("token"))
    }

    @Test
    fun registerRulesAndServerErrorsShowInlineOnFields() {
        val auth = AuthSteps.startAuth()
        val register = toRegister(auth)
        val form = register.layoutRegisterMainBinding
        form.tosAgreementCheckbox.performClick()

        // A username with a space and a one-letter full name both break the form's own rules. Each
        // shows as its field's error text and as visible text.
        form.etUsername.setText("budi sings")
        form.etFullName.setText("B")
        form.btnRegister.performClick()
        assertEquals(register.getString(R.string.register_label_username_malformed), form.etUsername.errorText)
        assertEquals(register.getString(R.string.register_label_name_malformed), form.etFullName.errorText)
        assertTrue(register.getString(R.string.register_label_name_malformed) in TestKit.visibleTexts(form.root))

        // This username already belongs to the registered performer. It passes the form's rules,
        // but the server rejects it, so the error arrives asynchronously and the earlier name
        // error is gone by then.
        form.etUsername.setText("rinasings")
        form.etFullName.setText("Budi Santoso")
        form.btnRegister.performClick()
        val taken = register.getString(R.string.register_label_username_already_exist)
        awaitUntil { taken in TestKit.visibleTexts(form.root) }
        assertFalse(register.getString(R.string.register_label_name_malformed) in TestKit.visibleTexts(form.root))
        assertTrue("form can be sent again", form.btnRegister.isEnabled)
        assertFalse(register.fragmentRegisterBinding.layoutSuccess.root.isShown)
        // No performer was created for this user, so the rejected send left the server's record
        // unchanged.
        assertNull(budi().performer)
    }
}
