/*
 * Robolectric tests of the event details screen, opened through Home's navigation graph.
 * openDetails signs in, starts HomeActivity and waits for the performer profile. It then runs an
 * optional hook, navigates with the eventId argument, and returns the activity with the shown
 * EventDetailsFragment. awaitDialog waits for a title in Home's dialog container and returns its
 * button. Tests seed or break the backend before opening, then check the loaded texts, the Read
 * more control, and the dialogs for a missing event, a suspended account, an expired session, and
 * server or network errors.
 */
package com.valmelin.android.home.presentation.details.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.common.PreferenceKeys
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthenticationActivity
import com.valmelin.android.common.views.ReadMoreTextView
import com.valmelin.android.home.presentation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(AppTestRunner::class)
class EventDetailsFragmentTest {

    @Test
    fun detailsLoadAndShowTheEvent() {
        // Twelve lines are more than the five the collapsed description shows, so Read more has to
        // appear.
        val long = (1..12).joinToString("\n") { "Line $it of the set list." }
        // Tomorrow at 12:40 in the afternoon, which reads 12:40 PM.
        val time = LocalDate.now().plusDays(1).atTime(12, 40).atZone(ZoneId.systemDefault())
        // The seeded event is changed before it is opened, so the screen's first load reads these
        // values; timeUnix takes epoch seconds.
        TestKit.backend.read { event("le-2001")!!.let { it.description = long; it.timeUnix = time.toEpochSecond() } }
        val (_, details) = openDetails("le-2001")
        val root = details.requireView()
        // The loader going GONE marks the end of loading, so texts are read only after it.
        awaitUntil { root.findViewById<View>(R.id.loader_layout).visibility == View.GONE }

        // The expected share link is built from the backend's own data: the config prefix plus the
        // event's slug.
        val shareUrl = TestKit.backend.read { event("le-2001")!!.let { config.shareUrlPrefix + slug(it) } }
        val texts = TestKit.visibleTexts(root)
        // texts.toString() is the failure message, so a miss prints all visible texts. The date
        // uses Locale.US and the system zone, so the expected string does not depend on the
        // machine's locale.
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Acoustic Friday Night",
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.US).format(time),
            "12:40 PM",
            shareUrl,
        )))
        // The description is cut to five lines behind "Read more", which opens it whole.
        val description = root.findViewById<ReadMoreTextView>(R.id.event_details_description)
        val content = description.findViewById<TextView>(R.id.tv_content)
        val readMore = description.findViewById<TextView>(R.id.expand_collapse_label)
        awaitUntil { readMore.visibility == View.VISIBLE }
        // Collapsed, the content is limited to five lines; the click lifts the limit to
        // Int.MAX_VALUE, and the full twelve-line text is then in the view.
        assertEquals(5, content.maxLines)
        readMore.performClick()
        assertEquals(Int.MAX_VALUE, content.maxLines)
        assertEquals(long, content.text.toString())
        // The banner image arrives asynchronously, so it is awaited last.
        awaitUntil { root.findViewById<ImageView>(R.id.event_details_banner).drawable != null }
    }

    @Test
    fun missingEventShowsNotFoundAndGoesBack() {
        // No event with this id is seeded, so the details show the not-found dialog, whose button
        // returns to the event list.
        val (home, _) = openDetails("le-0000")
        awaitDialog(home, "Event not found").performClick()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        awaitUntil { host.navController.currentDestination?.id == R.id.eventListFragment }
    }

    @Test
    fun bannedEventShowsSuspendedDialogAndClosesHome() {
        // This seeded event leads to the suspended dialog, whose button finishes Home.
        val (home, _) = openDetails("le-2004")
        awaitDialog(home, "Account suspended").performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun expiredSessionSignsOut() {
        // Both tokens stop working after Home has loaded: the refresh fails and the 401 reaches the details.
        val (home, _) = openDetails("le-2001") { TestKit.backend.read { accessTokens.clear(); refreshTokens.clear() } }
        awaitDialog(home, "Session expired").performClick()
        assertTrue(home.isFinishing)
        // follow moves on to the started AuthenticationActivity; the stored access token is then
        // expected to be cleared by signing out.
        TestKit.follow(home, AuthenticationActivity::class.java)
        awaitUntil { TestKit.stored(PreferenceKeys.accessTokenKey) == null }
    }

    @Test
    fun serverAndNetworkErrorsOfferRetry() {
        // Only the next GET for this event fails, so a later retry can succeed.
        TestKit.backend.failNext("GET", "/events/le-2001", 500)
        val (home, details) = openDetails("le-2001")
        val serverError = awaitDialog(home, "Server error")
        // Retry while the network is down: the no-network dialog offers retry again.
        TestKit.backend.offline = true
        // Retrying while offline replaces the server-error dialog with the no-network one, which
        // again offers retry.
        serverError.performClick()
        val retry = awaitDialog(home, "No internet connection")
        TestKit.backend.offline = false
        retry.performClick()
        // The title appearing shows the second retry, made after going back online, loaded the
        // event.
        awaitUntil { TestKit.visibleTexts(details.requireView()).contains("Acoustic Friday Night") }
        // Loaded at last, the details leave on back again.
        home.onBackPressedDispatcher.onBackPressed()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        awaitUntil { host.navController.currentDestination?.id == R.id.eventListFragment }
    }

    companion object {
        /** Waits until Home's dialog card shows [title]; returns its button. */
        fun awaitDialog(home: HomeActivity, title: String): View {
            awaitUntil { TestKit.visibleTexts(home.binding.dialogContainerLayout).contains(title) }
            return home.binding.dialogContainerLayout.findViewById(R.id.error_dialog_button)
        }

        /** Signed in, Home started as the app starts it, and the details opened the way the event list opens them. */
        fun openDetails(eventId: String, beforeOpening: () -> Unit = {}): Pair<HomeActivity, EventDetailsFragment> {
            TestKit.signIn()
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Waiting for the performer profile lets Home finish its first loads, so beforeOpening
            // runs after them; expiredSessionSignsOut relies on this to break the tokens after
            // Home has loaded.
            awaitUntil { home.viewModel.performerProfileFlow.value != null }
            beforeOpening()
            val host = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
            // Navigates with the same action the event list uses, passing the id under the eventId
            // key.
            host.navController.navigate(R.id.action_eventListFragment_to_eventDetailsFragment, bundleOf("eventId" to eventId))
            // primaryNavigationFragment becomes the details only once the navigation has settled,
            // so it is read after this wait.
            awaitUntil { host.childFragmentManager.primaryNavigationFragment is EventDetailsFragment }
            return home to host.childFragmentManager.primaryNavigationFragment as EventDetailsFragment
        }
    }
}
