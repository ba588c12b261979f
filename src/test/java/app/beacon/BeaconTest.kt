/*
 * Exercises the event beacon end to end against the test backend. logEvent stores an event in the
 * beacon-db database and enqueues unique one-time upload work. The worker posts stored events once
 * the network constraint is met and deletes them after success. The helpers fake a validated
 * network, advance the main looper's clock and read the posted JSON. The tests cover a 401 that
 * refreshes tokens and retries, a 401 with no token that drops the events, a refresh that cannot
 * reach the server, and a transport failure that keeps the events.
 */
package app.beacon

import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.beacon.delivery.DeliveryAction
import app.common.PreferenceKeys
import com.telvazo.beacon.model.Event
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.backend
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.BeaconPost
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class BeaconTest {
    private val beacon get() = TestKit.app.beacon
    /**
     * Unique work name of the one-time upload; WorkManager keeps a single chain under it, so the
     * lookups below find the work logEvent enqueued.
     */
    private val oneTimeWork = "UniqueOneTimeBeaconWorker"

    /**
     * Only the id varies. The metadata map k to v is what the first test reads back from the md
     * field.
     */
    private fun event(id: String) = Event(id, "live_event", "stream_started", "streaming_page", "2024-01-01T10:00:00Z", mapOf("k" to "v"))

    /**
     * Blocks on the store's suspend getAll. The result is keyed, so the last test reads its
     * values.
     */
    private fun pending() = runBlocking { beacon.eventStore.getAll() }

    /** The upload work logEvent enqueued last (an earlier, finished one may still be listed). */
    private fun workState() = WorkManager.getInstance(TestKit.app).getWorkInfosForUniqueWork(oneTimeWork).get()
        .let { infos -> infos.singleOrNull { !it.state.isFinished } ?: infos.last() }

    /** The upload every 15 minutes that start-up schedules: it also runs as soon as the network is there. */
    private fun periodicWork() = WorkManager.getInstance(TestKit.app).getWorkInfosForUniqueWork("PeriodicBeaconWorker").get().single()

    /** The device's network becomes validated: WorkManager's CONNECTED constraint is met from now on. */
    private fun networkValidated() {
        val cm = TestKit.app.networkUtils.cm
        val network = cm.activeNetwork!!
        // The capabilities are attached to the current active network, so code that asks the
        // manager about that network sees wifi with internet and validated.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(network, capabilities)
        // Each callback already registered with the manager is told of the change directly, so
        // listeners that watch for changes, rather than query, see it now.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    /** The posted events (the stand-in's JSON classes live outside the sandbox: read through its text). */
    private fun BeaconPost.events() =
        Json.parseToJsonElement(javaClass.getMethod("getBody").invoke(this).toString()).jsonObject["user_events"]!!.jsonArray

    /** Lets the clock run on (work delays and back-off are minutes) until [condition] holds. */
    private fun runClockUntil(timeoutMs: Long = 15000, condition: () -> Boolean) = awaitUntil(timeoutMs) {
        // Each poll moves looper time on by 30 s, so a delay of minutes passes in a few polls; for
        // example, 10 polls cover 5 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        condition()
    }

    @Test
    fun loggedEventIsStoredQueuedThenPostedAndDeleted() {
        beacon.logEvent(event("evt-1"))
        awaitUntil { pending().isNotEmpty() }
        // The store writes the event to the beacon-db database file, which this check confirms.
        assertTrue(TestKit.app.getDatabasePath("beacon-db").exists())
        // logEvent enqueues the upload only after the event is stored.
        awaitUntil { WorkManager.getInstance(TestKit.app).getWorkInfosForUniqueWork(oneTimeWork).get().isNotEmpty() }
        // No network has been validated yet, so the CONNECTED constraint holds the work at
        // ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, workState().state)

        networkValidated()
        runClockUntil { backend.beaconPosts().isNotEmpty() }
        // Exactly one post with one event: obj_id carries the Event id and md carries the metadata
        // map.
        val sent = backend.beaconPosts().single().events().single().jsonObject
        assertEquals("evt-1", sent["obj_id"]!!.jsonPrimitive.content)
        assertEquals("v", sent["md"]!!.jsonObject["k"]!!.jsonPrimitive.content)
        // The store empties only after the backend has the event, so deletion follows the
        // successful post.
        awaitUntil { pending().isEmpty() }
    }

    @Test
    fun unauthorizedUploadRefreshesTokensThenRetriesWithTheStoredHeader() {
        TestKit.signIn()
        val oldAccess = TestKit.stored(PreferenceKeys.accessTokenKey)
        // The backend answers the next beacon post with 401 once, then accepts.
        backend.beaconUnauthorizedOnce()
        beacon.logEvent(event("evt-2"))
        awaitUntil { pending().isNotEmpty() }
        networkValidated()

        // the retry waits for WorkManager's back-off, 30 s of wall clock (WorkManager reads System.currentTimeMillis)
        runClockUntil(60000) { backend.beaconPosts().isNotEmpty() }
        val newAccess = TestKit.stored(PreferenceKeys.accessTokenKey)
        assertTrue(newAccess != null && newAccess != oldAccess)
        // Only one post is listed although two were sent, because the 401 attempt is not recorded,
        // so single() sees the retry alone. Keys are lowercased because HTTP header names are
        // case-insensitive.
        val headers = backend.beaconPosts().single().headers.mapKeys { it.key.lowercase() }
        // The retry carries the refreshed token, so the header is built from storage again rather
        // than reused from the failed request.
        assertEquals(listOf("Bearer $newAccess"), headers["authorization"])
        assertEquals(listOf("Android"), headers["x-app-platform"])
        awaitUntil { pending().isEmpty() }
    }

    @Test
    fun unauthorizedWithoutATokenToRefreshDropsTheEvents() {
        // There is no signIn here, so there is no token to refresh. After the 401 the events are
        // deleted, and since the 401 is not recorded, beaconPosts stays empty.
        backend.beaconUnauthorizedOnce()
        beacon.logEvent(event("evt-3"))
        awaitUntil { pending().isNotEmpty() }
        networkValidated()
        runClockUntil { pending().isEmpty() }
        assertTrue(backend.beaconPosts().isEmpty())
    }

    @Test
    fun unauthorizedWhileTheRefreshCannotReachTheServerKeepsTheEvents() {
        TestKit.signIn()
        backend.offline = true
        // The policy runs on the upload's worker thread, as after a 401.
        var action: DeliveryAction? = null
        // decide is called directly, without an upload, to get the policy's answer when the
        // refresh cannot reach the server.
        val worker = thread { action = TestKit.app.valmeLinUnauthorizedHandler.decide(beacon) }
        // Once isAlive is false the thread has ended, and the Java memory model makes its write to
        // action visible here.
        awaitUntil { !worker.isAlive }
        // Enqueue keeps the events for a later attempt instead of dropping them.
        assertEquals(DeliveryAction.Enqueue, action)
    }

    @Test
    fun transportErrorKeepsTheEventsForARetry() {
        beacon.logEvent(event("evt-4"))
        awaitUntil { pending().isNotEmpty() }
        // With the backend shut down, the post fails at the connection rather than with an HTTP
        // status.
        backend.shutdown()
        networkValidated()
        // The periodic work runs as soon as the network is validated. A run count of at least one,
        // with the state back at ENQUEUED, means one attempt has finished and the work is set to
        // go again.
        runClockUntil { periodicWork().runAttemptCount >= 1 && periodicWork().state == WorkInfo.State.ENQUEUED }
        // The failed attempt leaves evt-4 in the store.
        assertEquals(listOf("evt-4"), pending().values.map { it.objectId })
    }
}
