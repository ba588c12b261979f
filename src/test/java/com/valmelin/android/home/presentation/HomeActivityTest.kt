/*
 * Covers Home as reached from the launcher. It opens on the event list destination, titled with
 * the signed-in performer's profile username, with Upcoming and Past tabs. When the first profile
 * load fails, an error dialog appears and can be dismissed.
 */
package com.valmelin.android.home.presentation

import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeScreens.eventList
import com.valmelin.android.home.presentation.HomeScreens.navController
import com.valmelin.android.home.presentation.HomeScreens.pressDialogButton
import com.valmelin.android.home.presentation.HomeScreens.startHome
import com.valmelin.android.home.presentation.HomeScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HomeActivityTest {

    @Test
    fun homeOpensOnEventListWithProfileUsernameAsTitle() {
        val home = startHome()
        awaitUntil { home.eventList.binding.eventListTitle.text.toString() == "rinasings" }
        assertEquals(R.id.eventListFragment, home.navController.currentDestination?.id)
        // Ties the shown title to the username stored for this user in the backend.
        assertEquals("rinasings", TestKit.backend.read { users.first { it.phone == "6281234567890" }.performer?.username })
        assertTrue(home.texts().containsAll(listOf("rinasings", "Upcoming", "Past")))
    }

    @Test
    fun profileLoadFailureShowsServerErrorDialog() {
        // The 500 is queued before start, so it hits the first profile load; the title still
        // appearing after the dialog shows that a later load succeeds.
        val home = startHome { TestKit.backend.failNext("GET", "/universe/v1/profile", 500) }
        awaitUntil { "Server error" in home.texts() }
        home.pressDialogButton()
        awaitUntil { "Server error" !in home.texts() }
        // Dismissing the error keeps Home open rather than finishing it.
        assertFalse(home.isFinishing)
        awaitUntil { home.eventList.binding.eventListTitle.text.toString() == "rinasings" }
    }
}
