package com.valmelin.android

import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthenticationActivity
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class StartUpTest {
    @Test
    fun startWithoutTokenReachesSignInHost() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitUntil { splash.isFinishing }
        TestKit.follow(splash, AuthenticationActivity::class.java)
    }

    @Test
    fun startWithTokenReachesHomeAndLoadsProfile() {
        TestKit.signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitUntil { splash.isFinishing }
        val home = TestKit.follow(splash, HomeActivity::class.java)
        awaitUntil { home.viewModel.performerProfileFlow.value != null }
        assertEquals("rinasings", home.viewModel.performerProfileFlow.value?.userName)
    }
}
