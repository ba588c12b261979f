/*
 * Checks the share card on the event details. Each option copies the link, starts an intent, or
 * opens a store page when its target app is not installed. The test seeds a poster image, waits
 * for the share link, and registers one package that answers text/plain sends. It then opens the
 * card and taps each option by label through option(), which climbs from the label to the nearest
 * ancestor holding share_btn_layout. Back is checked to close the card before it leaves the
 * details.
 */
package com.valmelin.android.home.presentation.details.fragment

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.share.dialog.ShareDialog
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragmentTest.Companion.openDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class EventDetailsShareTest {

    @Test
    fun shareCardRunsTheChosenCommandAndBackClosesItFirst() {
        // A poster of a real size (the Instagram story background is blurred from it).
        TestKit.backend.read { images["poster-acoustic.png"] = stubs.server.png("poster-acoustic.png", 400) }
        val (home, details) = openDetails("le-2001")
        val shareUrl = TestKit.backend.read { event("le-2001")!!.let { config.shareUrlPrefix + slug(it) } }
        awaitUntil { TestKit.visibleTexts(details.requireView()).contains(shareUrl) }
        // WhatsApp is installed; Twitter and Instagram are not.
        shadowOf(home.packageManager).addActivityIfNotPresent(ComponentName("com.whatsapp", "com.whatsapp.ShareActivity"))
        // The activity plus a SEND filter for text/plain makes the package manager resolve this
        // package as installed; the other two targets stay unresolved.
        shadowOf(home.packageManager).addIntentFilterForActivity(ComponentName("com.whatsapp", "com.whatsapp.ShareActivity"),
            android.content.IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })

        details.requireView().findViewById<View>(R.id.event_details_share_button).performClick()
        // The card is found by type in the activity's content view; !! fails the test if no
        // ShareDialog is there.
        val card = TestKit.findView(home.findViewById(android.R.id.content), shown = false) { it is ShareDialog }!!
        awaitUntil { TestKit.visibleTexts(card).containsAll(listOf("Copy link", "WhatsApp", "Twitter", "Instagram", "More")) }

        option(card, "Copy link").performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy link puts exactly the share URL in the clipboard's first item.
        assertEquals(shareUrl, clipboard.primaryClip!!.getItemAt(0).text.toString())

        option(card, "More").performClick()
        // More starts a chooser that wraps an intent whose EXTRA_TEXT is the link.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(shareUrl, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        option(card, "WhatsApp").performClick()
        val whatsApp = shadowOf(home).nextStartedActivity
        // The installed target receives the link directly, addressed to its package.
        assertEquals("com.whatsapp", whatsApp.component?.packageName)
        assertEquals(shareUrl, whatsApp.getStringExtra(Intent.EXTRA_TEXT))

        option(card, "Twitter").performClick()
        // Not installed, so a market details link for that package is opened instead.
        assertEquals("market://details?id=com.twitter.android", shadowOf(home).nextStartedActivity.dataString)

        option(card, "Instagram").performClick()
        // Unlike the options above, this one's started intent is awaited before it is read.
        awaitUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.instagram.android", shadowOf(home).nextStartedActivity.dataString)

        // Back closes the card and stays on the details; the next Back leaves them.
        home.onBackPressedDispatcher.onBackPressed()
        awaitUntil { !card.isShown }
        val host = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        // The first Back only hides the card: the destination is still the details.
        assertEquals(R.id.eventDetailsFragment, host.navController.currentDestination?.id)
        home.onBackPressedDispatcher.onBackPressed()
        awaitUntil { host.navController.currentDestination?.id == R.id.eventListFragment }
    }

    /** The share button of the option labelled [label]: the nearest one around the shown label. */
    private fun option(card: View, label: String): View =
        generateSequence(TestKit.viewWithText(card, label) as View?) { it.parent as? View }
            .first { it.findViewById<View>(R.id.share_btn_layout) != null }
            .findViewById(R.id.share_btn_layout)
}
