/*
 * Verifies the event reminders that loading Home's upcoming list schedules through WorkManager.
 * Each event gets one unique work, named and tagged with the event id and due 15 minutes before
 * the event starts. The first test builds the due worker through the app's configured worker
 * factory, runs doWork, and follows the posted notification's content intent back into
 * HomeActivity's event details. The second test checks two rules: an event starting in under 15
 * minutes gets no reminder, and reloading the list keeps the one pending work instead of adding
 * another.
 */
package com.valmelin.android.home.notification

import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.HomeScreens.awaitRows
import com.valmelin.android.home.presentation.HomeScreens.navController
import com.valmelin.android.home.presentation.HomeScreens.startHome
import com.valmelin.android.home.presentation.HomeScreens.upcoming
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Event

@RunWith(AppTestRunner::class)
class UpcomingEventReminderTest {

    private val app get() = TestKit.app

    /**
     * The unique work name is the event id, so an empty result means that event has no reminder;
     * get() blocks until WorkManager answers.
     */
    private fun reminders(eventId: String): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(eventId).get()

    @Test
    fun upcomingEventReminderPostsDeepLinkedNotification() {
        val home = startHome()
        awaitRows(home.upcoming, 4)
        // Scheduling follows the list load, so the test waits for the work to appear instead of
        // asserting at once.
        awaitUntil { reminders("le-2001").isNotEmpty() }
        val work = reminders("le-2001").single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue("le-2001" in work.tags)
        // Due 15 minutes before the event starts.
        val spec = java.util.concurrent.Executors.newSingleThreadExecutor().submit<androidx.work.impl.model.WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }.get()
        // timeUnix is in seconds; multiplying by 1000 gives milliseconds, the unit
        // calculateNextRunTime returns.
        val startMillis = TestKit.backend.read { events.first { it.id == "le-2001" }.timeUnix } * 1000
        // For an event starting at 20:00:00, the next run must be 19:45:00, give or take 5 seconds
        // for the time between enqueueing and this check.
        assertEquals((startMillis - 15 * 60 * 1000).toDouble(), spec.calculateNextRunTime().toDouble(), 5000.0)

        // When it is due, WorkManager has the app's worker factory build the worker with the scheduled input, and the
        // worker posts the reminder on the UpcomingEvent channel.
        val workManager = WorkManagerImpl.getInstance(app)
        // Mirrors what WorkManager passes when it runs work: the stored input data, the tags, run
        // attempt 1, and the configured executors, factory and updaters.
        val params = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 1, workManager.configuration.executor,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor),
        )
        // Building the worker through the configured factory, by the class name stored in the
        // spec, checks that the factory can create the scheduled worker.
        val worker = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, params)
        // doWork is a suspend function, hence runBlocking; the cast expects the factory to return
        // a NotificationWorker.
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as NotificationWorker).doWork() })
        val manager = app.getSystemService(NotificationManager::class.java)
        awaitUntil { shadowOf(manager).allNotifications.any { it.channelId == "UpcomingEvent" } }
        val notification = shadowOf(manager).allNotifications.single { it.channelId == "UpcomingEvent" }
        assertEquals(app.getString(R.string.event_notification_title), shadowOf(notification).contentTitle)
        assertEquals("Acoustic Friday Night", shadowOf(notification).contentText)

        // Its tap opens the event's details in Home.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        val opened = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        awaitUntil { opened.navController.currentDestination?.id == R.id.eventDetailsFragment }
        assertEquals("le-2001", opened.navController.currentBackStackEntry?.arguments?.getString("eventId"))
    }

    @Test
    fun reminderOnlyForEventsMoreThan15MinutesAwayAndOncePerEvent() {
        val home = startHome {
            TestKit.backend.read {
                // This event starts 600 seconds (10 minutes) from now, inside the 15-minute lead,
                // so no reminder may be scheduled for it.
                events += Event("le-9002", "Soon Jam", "6281234567890").also { it.timeUnix = System.currentTimeMillis() / 1000 + 600 }
            }
        }
        // Five rows: the four backend events from the first test plus the event added above.
        awaitRows(home.upcoming, 5)
        awaitUntil { reminders("le-2001").isNotEmpty() }
        assertTrue(reminders("le-9002").isEmpty())
        val pending = reminders("le-2001").single().id

        // Loading the list again keeps the pending reminder instead of scheduling another.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitRows(again.upcoming, 5)
        // An unchanged id list shows the pending work was kept, neither replaced nor duplicated.
        assertEquals(listOf(pending), reminders("le-2001").map { it.id })
        assertEquals(WorkInfo.State.ENQUEUED, reminders("le-2001").single().state)
    }
}
