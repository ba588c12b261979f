package com.valmelin.android.auth.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.fragment.OnBoardingFragment
import com.valmelin.android.auth.ui.fragment.SignInFragment
import com.valmelin.android.auth.ui.fragment.VerifyOTPFragment
import com.valmelin.android.ui.SplashActivity
import org.robolectric.Robolectric

/** Steps through the auth screens as a user does, from the launcher. */
object AuthSteps {
    /** Starts the app without a token: the splash hands over to the auth host. */
    fun startAuth(): AuthenticationActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitUntil { splash.isFinishing }
        return TestKit.follow(splash, AuthenticationActivity::class.java)
    }

    fun navHost(a: AuthenticationActivity) =
        a.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment

    fun nav(a: AuthenticationActivity): NavController = navHost(a).navController

    /** Waits until the graph shows a [type] screen, with its view up, and returns it. */
    fun <T : Fragment> shown(a: AuthenticationActivity, type: Class<T>): T {
        awaitUntil {
            navHost(a).childFragmentManager.primaryNavigationFragment?.let { type.isInstance(it) && it.isResumed } == true
        }
        return type.cast(navHost(a).childFragmentManager.primaryNavigationFragment)!!
    }

    /**
     * Presses the keys for [keys] on the screen's in-app phone keyboard: digits, '+' and '<' (delete). On the phone
     * layout key_11 is 0 and key_10 is +.
     */
    fun press(keyboard: View, keys: String) = keys.forEach { c ->
        val id = when (c) {
            '0' -> R.id.key_11; '1' -> R.id.key_1; '2' -> R.id.key_2; '3' -> R.id.key_3; '4' -> R.id.key_4
            '5' -> R.id.key_5; '6' -> R.id.key_6; '7' -> R.id.key_7; '8' -> R.id.key_8; '9' -> R.id.key_9
            '+' -> R.id.key_10; '<' -> R.id.key_delete
            else -> error("no key for '$c'")
        }
        keyboard.findViewById<View>(id).performClick()
    }

    /** From the welcome screen to the sign-in screen. */
    fun toSignIn(a: AuthenticationActivity): SignInFragment {
        shown(a, OnBoardingFragment::class.java).view!!.findViewById<View>(R.id.btn_login).performClick()
        return shown(a, SignInFragment::class.java)
    }

    /** Types the national number (country +62) and continues to the OTP screen. */
    fun toOtp(a: AuthenticationActivity, national: String, signIn: SignInFragment = toSignIn(a)): VerifyOTPFragment {
        press(signIn.fragmentSignInBinding.phoneKeyboard, national)
        signIn.fragmentSignInBinding.continueBtn.performClick()
        return shown(a, VerifyOTPFragment::class.java)
    }

    /** Types the code the stand-in sent to +62[national] on the OTP screen's keyboard. */
    fun enterSentOtp(otp: VerifyOTPFragment, national: String) =
        press(otp.fragmentVerifyOTPBinding.phoneKeyboard, TestKit.backend.lastOtp("+62$national")!!)

    /** Clicks the clickable view that shows [text] (the text itself or the clickable view around it). */
    fun clickText(root: View, text: String) = TestKit.clickText(root, text) { it.isClickable }

    /** The texts shown in the activity's window (screens and cards). */
    fun texts(a: AuthenticationActivity) = TestKit.visibleTexts(a.window.decorView)
}
