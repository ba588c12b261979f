package com.valmelin.android.auth.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.PreferenceKeys
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthSteps
import com.valmelin.android.home.presentation.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(AppTestRunner::class)
class VerifyOTPFragmentTest {
    private fun storedAccessToken() = TestKit.stored(PreferenceKeys.accessTokenKey)

    @Test
    fun verifyPerformerOtpStoresTokensAndOpensHome() {
        val auth = AuthSteps.startAuth()
        val otp = AuthSteps.toOtp(auth, "81234567890")
        AuthSteps.enterSentOtp(otp, "81234567890")

        awaitUntil { auth.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
        val access = storedAccessToken()!!
        assertEquals("6281234567890", TestKit.backend.read { accessTokens[access] })
        val refresh = TestKit.stored(PreferenceKeys.refreshTokenKey)
        assertEquals("6281234567890", TestKit.backend.read { refreshTokens[refresh] })
    }

    @Test
    fun verifyNonPerformerGetsRegistrationCard() {
        val auth = AuthSteps.startAuth()
        val otp = AuthSteps.toOtp(auth, "81311112222")
        AuthSteps.enterSentOtp(otp, "81311112222")

        awaitUntil { "Not a performer yet" in AuthSteps.texts(auth) }
        assertFalse(auth.isFinishing)
        // A valid token is stored for the non-performer, yet the screen keeps its error state and
        // the activity stays open.
        assertTrue(otp.authErrorPending)
        assertEquals("6281311112222", TestKit.backend.read { accessTokens[storedAccessToken()] })

        auth.findViewById<View>(R.id.action_btn).performClick()
        val register = AuthSteps.shown(auth, RegisterFragment::class.java)
        // The register screen receives the national number without the country code.
        assertEquals("81311112222", register.navArgs.phone)
    }

    @Test
    fun verifyWrongOtpShowsInvalidLineAndShakesField() {
        val auth = AuthSteps.startAuth()
        val otp = AuthSteps.toOtp(auth, "81234567890")
        val sent = TestKit.backend.lastOtp("+6281234567890")!!
        ShadowChoreographer.setPaused(true) // frames only run as the clock moves, so the shake can be watched
        // Each digit is replaced by the next one modulo 10, so 123456 becomes 234567 and 9 becomes
        // 0. Every digit differs, so the code is wrong.
        AuthSteps.press(otp.fragmentVerifyOTPBinding.phoneKeyboard, sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))

        val field = otp.fragmentVerifyOTPBinding.pinInput.findViewById<View>(R.id.pin_input_input_field)
        val line = field.findViewById<TextView>(R.id.input_field_error)
        val xs = mutableListOf<Float>()
        // Each call moves the clock 10 ms and records the field's horizontal offset, building a
        // trace of the shake over time.
        fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)).also { xs += field.translationX }
        awaitUntil { frame(); line.text.toString() == otp.getString(R.string.authui_error_otp_invalid) }
        assertTrue(line.isShown)
        repeat(40) { frame() }
        // The field shook if some sample lay to the right and the last one, after 40 more 10 ms
        // frames, is back at 0.
        assertTrue("the field shook: $xs", xs.any { it > 0f } && xs.last() == 0f)
        assertNull(storedAccessToken())
        assertFalse(auth.isFinishing)
    }

    @Test
    fun resendWhenTimerEndsRequestsNewOtpAndRestartsTimer() {
        val auth = AuthSteps.startAuth()
        val otp = AuthSteps.toOtp(auth, "81234567890")
        val session = TestKit.backend.read { otpSessions.values.single() }
        val texts = { TestKit.visibleTexts(otp.requireView()) }
        // The first countdown reads 00:30, matching the 30-second timerInSeconds the sign-in test
        // checks.
        assertTrue("00:30" in texts())

        // Retry states of the stand-in: sms, sms, call.
        for (round in 1..2) {
            val before = otp.loginResponseData
            val code = session.otp
            // 32 seconds outlasts the countdown, so the timer text is gone and the resend link can
            // be clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32))
            assertFalse(texts().toString(), texts().any { it.startsWith("00:") })
            AuthSteps.clickText(otp.requireView(), "Resend code")
            // A resend replaces loginResponseData with a new object, so a change of identity marks
            // that the answer arrived.
            awaitUntil { otp.loginResponseData !== before }
            assertEquals(round, session.retries)
            assertNotEquals(code, session.otp)
            // The restarted countdown is checked at exactly 00:31, not the first screen's 00:30.
            assertTrue("timer restarted: ${texts()}", "00:31" in texts())
            assertFalse("Resend code" in texts())
        }
        assertEquals("call", otp.loginResponseData.nextState.state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32))
        assertTrue(texts().toString(), "Call me" in texts())
    }

    @Test
    fun smsRetrieverBroadcastFillsPinWhileScreenShows() {
        val app = RuntimeEnvironment.getApplication()
        // Counts the app's receivers registered for the SMS retrieved action, showing that the
        // screen holds one only while it is shown.
        fun listening() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) }
        fun sms(text: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, text)
        })
        // The retriever's send permission is granted to the app, so receivers registered with that
        // permission can get these test broadcasts.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val auth = AuthSteps.startAuth()
        val signIn = AuthSteps.toSignIn(auth)
        AuthSteps.toOtp(auth, "81234567890", signIn)
        assertEquals(1, listening())
        auth.onBackPressedDispatcher.onBackPressed()
        AuthSteps.shown(auth, SignInFragment::class.java)
        assertEquals("unregistered when the screen goes", 0, listening())

        // The empty national string reuses the typed number and opens a new OTP screen, which must
        // register its receiver again.
        val otp = AuthSteps.toOtp(auth, "", signIn)
        assertEquals(1, listening())
        // This message carries some other code and not in the form of the message below, and the
        // PIN stays empty.
        app.sendBroadcast(sms("Your code is 999999, from someone else"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", otp.fragmentVerifyOTPBinding.pinInput.editText.text.toString())

        val code = TestKit.backend.lastOtp("+6281234567890")!!
        app.sendBroadcast(sms("<#> $code is your GoJek login code. FLAG abc"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(code, otp.fragmentVerifyOTPBinding.pinInput.editText.text.toString())
        awaitUntil { auth.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
    }
}
