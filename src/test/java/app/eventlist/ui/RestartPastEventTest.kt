package app.eventlist.ui

import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.click
import com.valmelin.android.home.presentation.createedit.EventFormKit.inCardOf
import com.valmelin.android.home.presentation.createedit.EventFormKit.openHome
import com.valmelin.android.home.presentation.HomeScreens.current
import com.valmelin.android.home.presentation.createedit.EventFormKit.showPastTab
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RestartPastEventTest {
    @Test
    fun restartPastEventOpensTheNewEventsDetails() {
        val home = openHome()
        showPastTab(home)
        click(inCardOf(home, "Valentine Love Songs", R.id.event_restart_button))

        awaitUntil { home.current() is EventDetailsFragment }
        val restarted = TestKit.backend.read { events.last() }
        assertEquals(listOf("Valentine Love Songs", "scheduled"), listOf(restarted.title, restarted.status))
        assertEquals(restarted.id, home.current()!!.requireArguments().getString("eventId"))
    }
}
