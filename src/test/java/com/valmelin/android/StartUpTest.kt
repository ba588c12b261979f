package com.valmelin.android

import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthSteps
import com.valmelin.android.home.presentation.HomeScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartUpTest {
    @Test
    fun startWithoutTokenReachesSignInHost() {
        // No assertion is needed here, because startAuth fails through TestKit.follow's check when
        // the splash starts any activity other than AuthenticationActivity.
        AuthSteps.startAuth()
    }

    @Test
    fun startWithTokenReachesHomeAndLoadsProfile() {
        val home = HomeScreens.startHome(tooltipsSeen = false)
        awaitUntil { home.viewModel.performerProfileFlow.value != null }
        assertEquals("rinasings", home.viewModel.performerProfileFlow.value?.userName)
    }
}
