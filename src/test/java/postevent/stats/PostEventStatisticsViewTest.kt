/*
 * Checks that home shows a post-event stats card once a stream returns. The test stores the event
 * id and title in the home view model, then starts an ACTION_VIEW intent under
 * STREAMING_REQUEST_CODE and delivers RESULT_OK for it through the activity's shadow. It then
 * waits for the card and checks its title, the dashboard link, and the stat grid's texts and line
 * breaks. Finally it checks that the dismiss button closes the card.
 */
package postevent.stats

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.ReportScreens
import com.valmelin.android.home.presentation.ReportScreens.layOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
class PostEventStatisticsViewTest {

    @Test
    fun afterAStreamReturnsHomeShowsThatEventsStatsInACardAndOkClosesIt() {
        val home = ReportScreens.home()
        // What the event's details screen stores before it starts the stream for a result.
        home.viewModel.pendingTabLabel = "le-1901"
        home.viewModel.pendingTabText = "Valentine Love Songs"
        val stream = Intent(Intent.ACTION_VIEW)
        home.startActivityForResult(stream, HomeActivity.STREAMING_REQUEST_CODE)
        // receiveResult matches this intent to the request code it was started with, so the same
        // Intent object must be passed.
        shadowOf(home).receiveResult(stream, Activity.RESULT_OK, null)

        awaitUntil { home.postEventStatsView?.binding?.mainLayout?.visibility == View.VISIBLE }
        val view = home.postEventStatsView!!
        assertTrue(home.card!!.isShown())
        assertEquals(View.GONE, view.binding.loaderLayout.root.visibility)
        assertEquals("Valentine Love Songs", view.binding.postEventStatsViewTitle.text.toString())
        assertTrue(view.binding.postEventStatsViewDescription.text.contains("https://dashboard.example/performer/"))
        awaitUntil { TestKit.visibleTexts(view.binding.postEventStatsGridRv.layOut()).isNotEmpty() }
        // Texts come in value-then-label pairs, in grid order.
        assertEquals(listOf("230", "Peak viewers", "5400", "Likes", "845", "Chats", "64", "Gifts", "18", "Shouts", "42", "Clicks"),
            TestKit.visibleTexts(view.binding.postEventStatsGridRv))
        // The labels are body text: laid out at the card's own width, each stays whole on one line.
        view.binding.postEventStatsGridRv.requestLayout()
        awaitUntil { !view.binding.postEventStatsGridRv.isLayoutRequested }
        assertTrue(listOf("Peak viewers", "Shouts").all { TestKit.shownText(view.binding.postEventStatsGridRv, it).lineCount == 1 })

        // The link opens the dashboard.
        val description = view.binding.postEventStatsViewDescription
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single().onClick(description)
        assertTrue(shadowOf(home).nextStartedActivity.toUri(0).contains("dashboard.example/performer"))

        view.binding.postEventStatsDismissBtn.performClick()
        awaitUntil { !home.card!!.isShown() }
        assertFalse(view.isShown)
    }
}
