/*
 * Exercises the in-app keyboard, the input field's clear button and the PIN field as the real
 * sign-in and OTP screens host them. Keys are pressed by view id, so each check covers both the
 * key mapping and how the attached edit text reacts.
 */
package com.valmelin.android.auth.ui.fragment

import android.view.View
import app.common.PreferenceKeys
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The kit's input pieces as the sign-in and OTP screens host them (inflated from their layouts). */
@RunWith(AppTestRunner::class)
class AlohaInputsTest {
    private fun openSignIn(): SignInFragment = AuthSteps.toSignIn(AuthSteps.startAuth())

    private fun openOtp(phone: String = "81234567890"): VerifyOTPFragment = AuthSteps.startAuth().let { AuthSteps.toOtp(it, phone) }

    @Test
    fun keyboardTypesIntoTheEditTextItIsAttachedTo() {
        val binding = openSignIn().fragmentSignInBinding
        AuthSteps.press(binding.phoneKeyboard, "+8123")
        assertEquals("+8123", binding.phoneEditText.text.toString())
        // Starting from "+8123", each delete removes the character before the cursor, leaving
        // "+81" with the cursor at index 3.
        AuthSteps.press(binding.phoneKeyboard, "<<")
        assertEquals("+81", binding.phoneEditText.text.toString())
        assertEquals(3, binding.phoneEditText.selectionStart)
    }

    @Test
    fun inputFieldClearButtonEmptiesItWhileFocused() {
        val binding = openSignIn().fragmentSignInBinding
        AuthSteps.press(binding.phoneKeyboard, "81234")
        val clear = binding.phoneInputFiled.findViewById<View>(R.id.input_field_clear)
        // Without focus the clear button is not clickable, so the later click shows that focusing
        // is what enables it.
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
        // For a code such as 123456, the keys pressed are "1", "2", "9" and delete, so the stray 9
        // is dropped and the field holds "12".
        AuthSteps.press(keyboard, code.take(2) + "9<")
        assertEquals(code.take(2), pin.editText.text.toString())
        AuthSteps.press(keyboard, code.drop(2).dropLast(1))
        assertEquals(code.dropLast(1), pin.editText.text.toString())
        // The PIN is one digit short of the code length, so nothing has been verified and no
        // access token is stored yet.
        assertNull(TestKit.stored(PreferenceKeys.accessTokenKey))

        AuthSteps.press(keyboard, code.takeLast(1))
        assertEquals(code, pin.editText.text.toString())
        // The last digit completes the PIN and starts verification. The token reaches the store
        // only after that round trip, hence the wait.
        awaitUntil { TestKit.stored(PreferenceKeys.accessTokenKey) != null }
    }
}
