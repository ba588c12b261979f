/*
 * Checks analytics through the app's running test instance. One test posts an event to the app
 * scope and reads back the shared properties written into it. The other opens home and waits for
 * the tracker's user profile. Both poll with awaitUntil because events reach the trackers
 * asynchronously.
 */
package analytics.events

import com.appsflyer.AppsFlyerProperties
import com.clevertap.android.sdk.CleverTapAPI
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthSteps
import com.valmelin.android.home.presentation.HomeScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AnalyticsTest {
    /**
     * Read on each use; the !! fails the test at once if no default CleverTap instance exists.
     */
    private val cleverTap get() = CleverTapAPI.getDefaultInstance(TestKit.app)!!

    @Test
    fun screenEventReachesTheTrackersWithTheSharedProperties() {
        val auth = AuthSteps.startAuth()
        // the welcome screen reports itself as it opens
        awaitUntil { cleverTap.getCount("Welcome Page Loaded") >= 1 }

        val event = LogInClickEvent()
        TestKit.component.appScope.onEvent(event)
        // onEvent writes the shared properties into the event object itself, so they can be read
        // back from event.eventProperties right after the call.
        assertEquals(TestKit.app.getLiveEventUuid(), event.eventProperties["AppSessionId"])
        assertEquals(auth.packageManager.getPackageInfo(auth.packageName, 0).versionName, event.eventProperties["AppVersionName"])
        assertEquals(android.os.Build.VERSION.SDK_INT, event.eventProperties["OSVersion"])
        awaitUntil { cleverTap.getCount(event.eventName) >= 1 }
    }

    @Test
    fun profileBagSetsTheUserProfileOnceBothProfilesLoad() {
        val home = HomeScreens.startHome(tooltipsSeen = false)
        awaitUntil { home.viewModel.performerProfileFlow.value != null }
        val performerId = home.viewModel.performerProfileFlow.value!!.performerId

        // Name is awaited first, and Identity and the app user id are then read without waiting,
        // so they must be set no later than Name.
        awaitUntil { cleverTap.getProperty("Name") == "rinasings" }
        assertEquals(performerId, cleverTap.getProperty("Identity")?.toString())
        assertEquals(performerId, AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
    }
}
