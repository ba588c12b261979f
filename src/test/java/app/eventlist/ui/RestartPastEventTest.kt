/*
 * Tests the restart button on a past event's card. On success, the backend's newest event is the
 * restarted one, and the home screen opens its details with that event's id. When the server
 * refuses, the screen stays on the event list and shows the server's reason.
 */
package app.eventlist.ui

import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.click
import com.valmelin.android.home.presentation.createedit.EventFormKit.inCardOf
import com.valmelin.android.home.presentation.createedit.EventFormKit.openHome
import com.valmelin.android.home.presentation.HomeScreens.current
import com.valmelin.android.home.presentation.HomeScreens.texts
import com.valmelin.android.home.presentation.createedit.EventFormKit.showPastTab
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragment
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer

@RunWith(AppTestRunner::class)
class RestartPastEventTest {
    @Test
    fun restartPastEventOpensTheNewEventsDetails() {
        val home = openHome()
        showPastTab(home)
        click(inCardOf(home, "Valentine Love Songs", R.id.event_restart_button))

        awaitUntil { home.current() is EventDetailsFragment }
        // The restart adds a new event to the backend, so the last event is the one just created.
        val restarted = TestKit.backend.read { events.last() }
        assertEquals(listOf("Valentine Love Songs", "scheduled"), listOf(restarted.title, restarted.status))
        // The details screen must be opened for the new event, not the past one, which is why the
        // eventId argument is compared with the restarted id.
        assertEquals(restarted.id, home.current()!!.requireArguments().getString("eventId"))
    }

    @Test
    fun refusedRestartShowsTheServersReason() {
        val home = openHome()
        showPastTab(home)
        val restart = inCardOf(home, "Valentine Love Songs", R.id.event_restart_button)
        // Restarted meanwhile (on another device): the server refuses this restart.
        TestKit.backend.read { event("le-1901")!!.eligibleRestart = false }
        // Frames run only as the clock moves, so the toast is seen before its animation hides it.
        ShadowChoreographer.setPaused(true)
        click(restart)

        // awaitAdvancing moves the paused clock forward step by step, so the toast text can be
        // caught while it is on screen.
        awaitAdvancing { "This event cannot be restarted" in home.texts() }
        // After the refusal, no navigation has happened.
        assertTrue(home.current() is EventListFragment)
    }
}
