/*
 * Tests in-app updates on the streaming screen, which hosts them. ShadowAppUpdateManagerFactory's
 * prepare hook decides what each new fake update manager reports, and last gives the test the
 * manager the app received. The flexible path ends in a snackbar whose action starts the install.
 * When the immediate flow is cancelled, a blocking card appears, and both its button and its
 * dismissal close the app. After each test, resetPlay clears the shared companion state.
 */
package app.update.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.navigation.args.StreamingActivityArgs
import app.navigation.key.IntentKey
import com.google.android.material.R as MaterialR
import com.google.android.play.core.install.model.AppUpdateType
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.streaming.ui.StreamingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opens the screen that hosts in-app updates (the streaming screen, an AppUpdateActivity) as event details does. */
internal fun openUpdateHost(): StreamingActivity {
    // The user is signed in before the activity starts.
    TestKit.signIn()
    val args = StreamingActivityArgs("le-2001", 1, "stand-in-rtc-app", "Acoustic Friday Night", "rinasings")
    val intent = StreamingActivity.resolve(TestKit.app, IntentKey.StreamingActivityKey(args))
    // setup takes the activity through creation to a resumed state, which is when the update check
    // is expected to start.
    return Robolectric.buildActivity(StreamingActivity::class.java, intent).setup().get()
}

/** Remote config answers is_flexible_update_allowed = false (the XML default says true). */
internal fun immediateUpdatesOnly() = TestKit.remoteDefaults("is_flexible_update_allowed" to false)

/** Play answers the immediate flow with "cancelled" (what the activity hears from Play). */
internal fun userCancelsImmediateUpdate(host: Activity) {
    // last is set when the app creates its manager, so this must be called after the host activity
    // exists.
    val manager = ShadowAppUpdateManagerFactory.last!!
    awaitUntil { manager.isImmediateFlowVisible }
    manager.userRejectsUpdate()
    // The activity learns the outcome through onActivityResult, so the cancelled result is
    // delivered to it directly.
    shadowOf(host).callOnActivityResult(117, Activity.RESULT_CANCELED, null)
}

@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class InAppUpdateTest {
    @After
    fun resetPlay() {
        // prepare and last live in a companion object, so without this reset one test's setup
        // would carry over into the next test.
        ShadowAppUpdateManagerFactory.prepare = {}
        ShadowAppUpdateManagerFactory.last = null
    }

    @Test
    fun flexibleUpdateDownloadedShowsSnackbarWhoseActionCompletesIt() {
        // The hook runs on each new manager before the app sees it, so the update is already on
        // offer when the app checks.
        ShadowAppUpdateManagerFactory.prepare = { it.setUpdateAvailable(99999) }
        val host = openUpdateHost()
        val manager = ShadowAppUpdateManagerFactory.last!!
        // With flexible updates allowed by the defaults, a confirmation dialog appears and the
        // type in progress is FLEXIBLE.
        awaitUntil { manager.isConfirmationDialogVisible }
        assertEquals(AppUpdateType.FLEXIBLE, manager.typeForUpdateInProgress)

        // The fake is moved through accept, download start and download completion, in that order,
        // before the snackbar is expected.
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        manager.downloadCompletes()
        val prompt = host.getString(R.string.in_app_update_popup_text)
        awaitAdvancing { prompt in TestKit.visibleTexts(host.window.decorView) }
        host.window.decorView.findViewById<View>(MaterialR.id.snackbar_action).performClick()
        // The snackbar's action has to lead to the install screen.
        awaitAdvancing { manager.isInstallSplashScreenVisible }
    }

    @Test
    fun immediateUpdateCancelledShowsTheBlockingCard() {
        // Turns off flexible updates, so an available update goes through the immediate flow.
        immediateUpdatesOnly()
        ShadowAppUpdateManagerFactory.prepare = { it.setUpdateAvailable(99999) }
        val host = openUpdateHost()
        userCancelsImmediateUpdate(host)

        val title = host.getString(R.string.app_update_error_title)
        awaitAdvancing { title in TestKit.visibleTexts(host.findViewById(android.R.id.content)) }
        assertTrue(host.getString(R.string.app_update_error_body) in TestKit.visibleTexts(host.findViewById(android.R.id.content)))
        // its one button closes the app
        (TestKit.viewWithText(host.findViewById(android.R.id.content), title)!!.parent as View).findViewById<View>(R.id.action_btn).performClick()
        awaitAdvancing { host.isFinishing }
    }

    /** AlohaCard as the update screen shows it: its blocking card, whose listener closes the app when the card goes. */
    @Test
    fun cardShowsOverItsParentAndDismissingItCallsItsListener() {
        immediateUpdatesOnly()
        ShadowAppUpdateManagerFactory.prepare = { it.setUpdateAvailable(99999) }
        val host = openUpdateHost()
        userCancelsImmediateUpdate(host)

        val content = host.findViewById<ViewGroup>(android.R.id.content)
        val title = host.getString(R.string.app_update_error_title)
        awaitAdvancing { TestKit.viewWithText(content, title) != null }
        // the card is the topmost child of its parent and holds the content it was given
        val card = content.getChildAt(content.childCount - 1)
        // Walks up from the title to the ancestor that sits directly under the content view; that
        // ancestor must be the same card.
        assertSame(card, generateSequence(TestKit.viewWithText(content, title) as View) { it.parent as? View }.first { it.parent === content })
        // Until the card is dismissed, the app stays open.
        assertFalse(host.isFinishing)

        card.findViewById<View>(R.id.dialog_card_dismiss).performClick()
        // Dismissing removes the card from its parent first, and only after that does the app
        // start finishing.
        awaitAdvancing { card.parent == null }
        awaitAdvancing { host.isFinishing }
    }
}
