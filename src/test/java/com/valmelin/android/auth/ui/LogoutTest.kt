package com.valmelin.android.auth.ui

import app.common.PreferenceKeys
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.fragment.OnBoardingFragment
import com.valmelin.android.home.presentation.HomeScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LogoutTest {
    @Test
    fun logoutRevokesTokenClearsStoreAndReturnsToSignIn() {
        val home = HomeScreens.startHome(tooltipsSeen = false)
        val access = TestKit.stored(PreferenceKeys.accessTokenKey)!!
        val refresh = TestKit.stored(PreferenceKeys.refreshTokenKey)!!

        home.goToAuthActivity() // what My Account's confirmed logout calls
        assertTrue(home.isFinishing)
        val auth = TestKit.follow(home, AuthenticationActivity::class.java)
        AuthSteps.shown(auth, OnBoardingFragment::class.java)
        // The store is polled because clearing it may still be running when the welcome screen
        // shows.
        awaitUntil { TestKit.stored(PreferenceKeys.accessTokenKey) == null }
        assertNull(TestKit.stored(PreferenceKeys.refreshTokenKey))
        assertFalse(TestKit.backend.read { access in accessTokens || refresh in refreshTokens })

        AuthSteps.startAuth()
    }
}
