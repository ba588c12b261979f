/*
 * Tests the start-stream path of the event details: the orientation choice, and the permission
 * request for microphone, camera and phone state. It also covers the streaming activity started
 * for a result, the report shown on return, and the denied-permission dialogs. start taps the
 * start button, answers a new permission request through answer, and pops the activity started for
 * a result. answer grants or denies all three permissions and feeds the result back the way the
 * system returns it, then idles the main looper. args reads the StreamingActivityArgs parcelable
 * from that intent.
 */
package com.valmelin.android.home.presentation.details.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.navigation.args.StreamingActivityArgs
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragmentTest.Companion.openDetails
import com.valmelin.android.streaming.ui.StreamingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

@RunWith(AppTestRunner::class)
class EventDetailsStartStreamTest {
    /**
     * Requests are compared to this array as ordered lists, so its order must match the order the
     * screen asks in.
     */
    private val streamPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)

    @Test
    fun orientationIsLockedWhenTheEventFixesItAndHandedToTheStream() {
        val (home, details) = loaded("le-2003")
        val group = details.requireView().findViewById<RadioGroup>(R.id.event_details_orientation_radio_group)
        // This event fixes landscape: the landscape button is checked and every child of the group
        // is disabled.
        assertEquals(R.id.orientation_radio_landscape, group.checkedRadioButtonId)
        assertTrue((0 until group.childCount).none { group.getChildAt(it).isEnabled })
        // StreamingActivityArgs.orientation: 1 is portrait, anything else landscape (StreamingUiInitializer).
        assertEquals(0, start(home, details, granted = true)!!.args.orientation)
    }

    @Test
    fun freeOrientationIsTheUsersChoice() {
        val (home, details) = loaded("le-2001")
        val group = details.requireView().findViewById<RadioGroup>(R.id.event_details_orientation_radio_group)
        assertTrue((0 until group.childCount).all { group.getChildAt(it).isEnabled })
        // The default choice passes 1; after picking landscape the next start passes 0. Later
        // starts ask nothing because the first one granted the permissions.
        assertEquals(1, start(home, details, granted = true)!!.args.orientation)
        group.findViewById<RadioButton>(R.id.orientation_radio_landscape).performClick()
        assertEquals(0, start(home, details, granted = true)!!.args.orientation)
    }

    @Test
    fun startAsksPermissionsOpensTheStreamAndOnReturnShowsTheReportAndReloads() {
        val (home, details) = loaded("le-2001")
        val streaming = start(home, details, granted = true)!!
        val args = streaming.args
        // Started with STREAMING_REQUEST_CODE, so Home's result handling applies when it returns.
        assertEquals(HomeActivity.STREAMING_REQUEST_CODE, streaming.requestCode)
        assertEquals(StreamingActivity::class.java.name, streaming.intent.component?.className)
        assertEquals("le-2001", args.eventId)
        assertEquals("Acoustic Friday Night", args.eventTitle)
        assertEquals("rinasings", args.performerUserId)
        // Renaming the event before the result arrives tells the two effects apart: the report
        // keeps the old title and the reload shows the new one.
        TestKit.backend.read { event("le-2001")!!.title = "Acoustic Friday Night, Encore" }
        shadowOf(home).receiveResult(streaming.intent, Activity.RESULT_OK, null)
        // The post-event card shows the title the stream was started with.
        awaitUntil { home.card?.isShown() == true && home.postEventStatsView?.binding?.postEventStatsViewTitle?.text.toString() == "Acoustic Friday Night" }
        awaitUntil { TestKit.visibleTexts(details.requireView()).contains("Acoustic Friday Night, Encore") }
    }

    @Test
    fun deniedPermissionsAskAgainOrOpenTheAppSettings() {
        val (home, details) = loaded("le-2001")
        // Denied, may be asked again: "Try again" asks again.
        streamPermissions.forEach { shadowOf(home.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // Denied while rationale may be shown, so the "Allow access" dialog offers to ask again.
        start(home, details, granted = false)
        val first = shadowOf(home).lastRequestedPermission
        awaitPermissionDialog(home, "Allow access").performClick()
        val again = shadowOf(home).lastRequestedPermission
        // assertNotSame proves a new request was made rather than the first being seen again.
        assertNotSame(first, again)
        assertEquals(streamPermissions.toList(), again.requestedPermissions.toList())
        // Denied for good: the dialog opens the app's settings.
        streamPermissions.forEach { shadowOf(home.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        // Denying the second request with rationale off makes the denial look permanent, so the
        // settings dialog shows instead.
        answer(home, again, granted = false)
        awaitPermissionDialog(home, "Permissions needed").performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent points at this app's package URI.
        assertEquals("package:${home.packageName}", settings.dataString)
        // Drains every remaining started intent until null and checks none opens the streaming
        // screen.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == StreamingActivity::class.java.name })
    }

    /**
     * Waits for the loader to hide, so the orientation group and start button reflect the loaded
     * event.
     */
    private fun loaded(eventId: String): Pair<HomeActivity, EventDetailsFragment> = openDetails(eventId).also { (_, details) ->
        awaitUntil { details.requireView().findViewById<View>(R.id.loader_layout).visibility == View.GONE }
    }

    /**
     * !! fails the test if the intent has no args under this key.
     */
    private val ShadowActivity.IntentForResult.args: StreamingActivityArgs
        get() = intent.getParcelableExtra("STREAMING_ACTIVITY_ARGS_KEY")!!

    /** Taps start and answers the permission request; returns the stream started for a result, if any. */
    private fun start(home: HomeActivity, details: EventDetailsFragment, granted: Boolean): ShadowActivity.IntentForResult? {
        val before = shadowOf(home).lastRequestedPermission
        details.requireView().findViewById<View>(R.id.event_details_start_stream_button).performClick()
        // Comparing request objects by identity tells whether this click asked for permissions at
        // all.
        val request = shadowOf(home).lastRequestedPermission
        // Once granted, start opens the stream without asking.
        if (request !== before) {
            assertEquals(streamPermissions.toList(), request.requestedPermissions.toList())
            answer(home, request, granted)
        }
        // Null when no activity was started for a result, as after a denial.
        return shadowOf(home).nextStartedActivityForResult
    }

    private fun answer(home: HomeActivity, request: ShadowActivity.PermissionsRequest, granted: Boolean) {
        if (granted) shadowOf(home.application).grantPermissions(*streamPermissions)
        // Every permission gets the same result. The intent carries the names and results extras
        // the system's permission screen returns, so the activity's own result path handles it.
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivered as the system's permission screen returns it.
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result }))
        // Idling the main looper runs work posted by the result before the caller checks anything.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Like awaitDialog, but returns the permission dialog's call-to-action button.
     */
    private fun awaitPermissionDialog(home: HomeActivity, title: String): View {
        awaitUntil { TestKit.visibleTexts(home.binding.dialogContainerLayout).contains(title) }
        return home.binding.dialogContainerLayout.findViewById(R.id.permission_dialog_cta_button)
    }
}
