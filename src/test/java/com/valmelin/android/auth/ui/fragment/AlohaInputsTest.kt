package com.valmelin.android.auth.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.PreferenceKeys
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthenticationActivity
import com.valmelin.android.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The kit's input pieces as the sign-in and OTP screens host them (inflated from their layouts). */
@RunWith(AppTestRunner::class)
class AlohaInputsTest {
    private lateinit var auth: AuthenticationActivity

    private val screen: Fragment?
        get() = (auth.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun openSignIn(): SignInFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitUntil { splash.isFinishing }
        auth = TestKit.follow(splash, AuthenticationActivity::class.java)
        awaitUntil { (screen as? OnBoardingFragment)?.view != null }
        screen!!.requireView().findViewById<View>(R.id.btn_login).performClick()
        awaitUntil { (screen as? SignInFragment)?.view != null }
        return screen as SignInFragment
    }

    private fun openOtp(phone: String = "81234567890"): VerifyOTPFragment {
        val signIn = openSignIn()
        signIn.fragmentSignInBinding.phoneKeyboard.type(phone)
        signIn.fragmentSignInBinding.continueBtn.performClick()
        awaitUntil { (screen as? VerifyOTPFragment)?.view != null }
        return screen as VerifyOTPFragment
    }

    /** Presses the keyboard's keys for [keys] ('<' is delete); on the phone layout key_11 is 0 and key_10 is +. */
    private fun AlohaKeyboard.type(keys: String) = keys.forEach { key ->
        val id = when (key) {
            '0' -> R.id.key_11
            '+' -> R.id.key_10
            '<' -> R.id.key_delete
            else -> resources.getIdentifier("key_$key", "id", context.packageName)
        }
        findViewById<View>(id).performClick()
    }

    @Test
    fun keyboardTypesIntoTheEditTextItIsAttachedTo() {
        val binding = openSignIn().fragmentSignInBinding
        binding.phoneKeyboard.type("+8123")
        assertEquals("+8123", binding.phoneEditText.text.toString())
        binding.phoneKeyboard.type("<<")
        assertEquals("+81", binding.phoneEditText.text.toString())
        assertEquals(3, binding.phoneEditText.selectionStart)
    }

    @Test
    fun inputFieldClearButtonEmptiesItWhileFocused() {
        val binding = openSignIn().fragmentSignInBinding
        binding.phoneKeyboard.type("81234")
        val clear = binding.phoneInputFiled.findViewById<View>(R.id.input_field_clear)
        binding.phoneEditText.clearFocus()
        assertFalse(clear.isClickable)

        binding.phoneEditText.requestFocus()
        awaitUntil { clear.isClickable }
        clear.performClick()
        assertEquals("", binding.phoneEditText.text.toString())
    }

    @Test
    fun pinFieldTakesDigitsDropsADeletedOneAndCompletesAtItsLength() {
        val otp = openOtp()
        val code = TestKit.backend.lastOtp("6281234567890")!!
        val pin = otp.fragmentVerifyOTPBinding.pinInput
        val keyboard = otp.fragmentVerifyOTPBinding.phoneKeyboard
        keyboard.type(code.take(2) + "9<")
        assertEquals(code.take(2), pin.editText.text.toString())
        keyboard.type(code.drop(2).dropLast(1))
        assertEquals(code.dropLast(1), pin.editText.text.toString())
        assertNull(runBlocking { TestKit.preferences.getData(PreferenceKeys.accessTokenKey) })

        keyboard.type(code.takeLast(1))
        assertEquals(code, pin.editText.text.toString())
        awaitUntil { runBlocking { TestKit.preferences.getData(PreferenceKeys.accessTokenKey) } != null }
    }
}
