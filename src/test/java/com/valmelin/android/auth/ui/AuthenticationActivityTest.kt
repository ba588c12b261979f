/*
 * Walks from the welcome screen to sign-in and then to OTP. At each step it checks that the nav
 * controller runs the auth graph and sits on the expected destination. It also checks that each
 * fragment holds the same view model instance as the activity, using identity and not equality.
 */
package com.valmelin.android.auth.ui

import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.auth.ui.fragment.OnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AuthenticationActivityTest {
    @Test
    fun authHostRunsGraphWithOneSharedViewModel() {
        val auth = AuthSteps.startAuth()
        AuthSteps.shown(auth, OnBoardingFragment::class.java)
        assertEquals(R.id.auth_navigation, AuthSteps.nav(auth).graph.id)

        val signIn = AuthSteps.toSignIn(auth)
        assertEquals(R.id.signInFragment, AuthSteps.nav(auth).currentDestination?.id)
        assertSame(auth.viewModel, signIn.viewModel)

        val otp = AuthSteps.toOtp(auth, "81234567890", signIn)
        assertEquals(R.id.verifyOTPFragment, AuthSteps.nav(auth).currentDestination?.id)
        assertSame(auth.viewModel, otp.viewModel)
    }
}
