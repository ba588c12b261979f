/*
 * Checks the My Account screen: the profile it shows, the About label hidden for a blank about,
 * where its payout, report and edit-profile buttons lead, the no-access card for a payout rule of
 * none, and both answers to the log-out dialog. Each test enters through
 * AccountSteps.openMyAccount, which signs a phone number in, starts home, taps the profile button
 * and waits until the name is shown; a second phone number picks the other performer in the
 * backend data. Backend changes made before openMyAccount, as in the payout-rule test, are what
 * the screen then loads.
 */
package com.valmelin.android.home.presentation.myaccount

import android.view.View
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthenticationActivity
import app.common.PreferenceKeys
import com.valmelin.android.home.presentation.editprofile.EditProfileFragment
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.HomeScreens.navHost
import com.valmelin.android.TestKit.click
import com.valmelin.android.TestKit.clickText
import com.valmelin.android.home.presentation.myaccount.AccountSteps.openMyAccount
import com.valmelin.android.home.presentation.HomeScreens.texts
import com.valmelin.android.home.presentation.myaccount.eventreport.fragment.EventReportFragment
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MyAccountFragmentTest {

    @Test
    fun myAccountShowsTheProfile() {
        val (home, account) = openMyAccount()
        val avatar = TestKit.backend.baseUrl + "/stand-in/images/avatar-rina.png"
        // loadedImage gives the image request's URL only once the request is complete and the view
        // has a drawable, so this waits for the avatar to be actually shown.
        awaitUntil { account.binding.emailVal.text.isNotEmpty() && AccountSteps.loadedImage(account.binding.avatarImage) == avatar }
        val shown = home.texts()
        // Exact on-screen strings, including the shortened count 12.4K next to the unshortened
        // 1520.
        for (text in listOf("Rina Maharani", "@rinasings", "rina@example.com", "12.4K", "1520",
                "Acoustic covers every Friday night.", "Version 1.14.0")) {
            assertTrue("$text in $shown", shown.contains(text))
        }
        // The About label is visible here and hidden in the next test, whose performer has a blank
        // about.
        assertEquals(View.VISIBLE, account.binding.tvTitle.visibility)
    }

    @Test
    fun aboutLabelHiddenWhenAboutIsBlank() {
        // The second performer, whose about is blank.
        val (_, account) = openMyAccount("6281298765432")
        assertEquals("@dimas.live", account.binding.tvSubtitle.text.toString())
        assertEquals(View.GONE, account.binding.tvTitle.visibility)
        assertEquals(View.GONE, account.binding.tvDescription.visibility)
    }

    @Test
    fun payoutOpensTheDashboard() {
        val (home, account) = openMyAccount()
        click(account.binding.ctaPrimary.getChildAt(0))
        home.awaitScreen<PayoutDashboardFragment>()
    }

    @Test
    fun payoutRuleNoneShowsTheNoAccessCard() {
        // Set before the screen opens, so My Account loads a payout rule of none.
        TestKit.backend.read { user("6281298765432")!!.performer!!.payoutRule = "none" }
        val (home, account) = openMyAccount("6281298765432")
        click(account.binding.ctaPrimary.getChildAt(0))
        awaitUntil { home.texts().contains("No access to payouts") }
        // My Account is still the primary fragment: the payout button did not navigate.
        assertTrue(home.navHost.childFragmentManager.primaryNavigationFragment is MyAccountFragment)
        clickText(home.window.decorView, "Okay")
        awaitUntil { !home.texts().contains("No access to payouts") }
    }

    @Test
    fun eventReportAndEditProfileOpen() {
        val (home, account) = openMyAccount()
        click(account.binding.ctaSecondary)
        home.awaitScreen<EventReportFragment>()
        home.onBackPressedDispatcher.onBackPressed()
        // The binding is read from the screen awaited after back, not from the fragment held
        // before navigating away.
        val back = home.awaitScreen<MyAccountFragment>()
        click(back.binding.tvCta)
        home.awaitScreen<EditProfileFragment>()
    }

    @Test
    fun logoutAsksThenSignsOut() {
        val (home, account) = openMyAccount()
        click(account.binding.actionButton)
        awaitUntil { home.texts().contains("Log out?") }
        // The access token is read before confirming, so the server's token map can be checked for
        // it afterwards.
        val token = TestKit.stored(PreferenceKeys.accessTokenKey)!!
        assertTrue(TestKit.backend.read { accessTokens.containsKey(token) })
        clickText(home.window.decorView, "Yes")
        val auth = TestKit.follow(home, AuthenticationActivity::class.java)
        assertTrue(home.isFinishing)
        // The stored token is cleared asynchronously, so it is awaited.
        awaitUntil { TestKit.stored(PreferenceKeys.accessTokenKey) == null }
        // The session ended on the server too: the token it had issued no longer counts.
        assertFalse(TestKit.backend.read { accessTokens.containsKey(token) })
        assertNotNull(auth)
    }

    @Test
    fun logoutNoKeepsTheSession() {
        val (home, account) = openMyAccount()
        click(account.binding.actionButton)
        awaitUntil { home.texts().contains("Log out?") }
        clickText(home.window.decorView, "No")
        awaitUntil { !home.texts().contains("Log out?") }
        assertFalse(home.isFinishing)
        // Answering No starts no other activity.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
