/*
 * Wires the event pipeline: a Room database named beacon-db backs the EventStore, and a
 * preference-based HeaderStore feeds HeaderInterceptor inside the OkHttp client that the Retrofit
 * BeaconApi uses. logEvent saves each event on the IO dispatcher, then enqueues a delayed one-time
 * BeaconWorker. schedulePeriodicWork adds a recurring BeaconWorker, and both kinds of work wait
 * for a connected network. updateHeader and setUnauthorizedHandler replace the shared header and
 * 401 policy. All members are built eagerly in declaration order, so a bad baseUrl fails when
 * Beacon is constructed.
 */
package app.beacon

import android.content.Context
import androidx.room.Room
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.beacon.api.BeaconApi
import app.beacon.network.HeaderInterceptor
import app.beacon.persistent.EventStore
import app.beacon.persistent.EventStoreRoom
import app.beacon.persistent.HeaderStore
import app.beacon.persistent.HeaderStorePreference
import app.beacon.policy.EventPolicy
import com.telvazo.beacon.BeaconWorker
import com.telvazo.beacon.db.BeaconDatabase
import com.telvazo.beacon.model.AuthenticationHeader
import com.telvazo.beacon.model.DeviceHeader
import com.telvazo.beacon.model.Event
import com.telvazo.beacon.model.GenericsHeader
import com.telvazo.beacon.model.Header
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class Beacon(private val context: Context, baseUrl: String) {
    /**
     * With destructive fallback, a schema version change without a migration drops and recreates
     * the tables, so events still waiting to upload are lost.
     */
    private val database = Room.databaseBuilder(context, BeaconDatabase::class.java, "beacon-db").fallbackToDestructiveMigration().build()

    private val headerStore: HeaderStore = HeaderStorePreference(context)

    val eventStore: EventStore = EventStoreRoom(database.eventDao())

    private val authHeaderInterceptor = HeaderInterceptor(headerStore)

    /**
     * Added as an application interceptor, so every Retrofit call passes through it and picks up
     * the header stored at that moment.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(authHeaderInterceptor).build()

    /**
     * Retrofit rejects a baseUrl whose path does not end in a slash; the relative path
     * v1/users/events is resolved under it, so a base ending in api/ posts to api/v1/users/events.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .build()

    private val beaconApi = retrofit.create(BeaconApi::class.java)

    val authHolder = AuthHolder(headerStore)

    /**
     * Wraps beaconApi so postEvents can reach it through the internal beaconAPI property.
     */
    val apiHolder = BeaconEventProcessor(beaconApi)

    // each call launches a new coroutine bound to this supervisor job
    private val scope = SupervisorJob()

    private val ioDispatcher = Dispatchers.IO

    // stores the event, then schedules the worker that uploads pending events
    fun logEvent(event: Event) {
        // Each call returns at once, before the event is stored; sharing the supervisor job keeps
        // one failed launch from cancelling the others.
        CoroutineScope(ioDispatcher + scope).launch {
            // The save finishes before the work is enqueued, so the worker never starts without
            // the event being stored first.
            withContext(ioDispatcher) {
                eventStore.save(event)
            }

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The first attempt waits 5 minutes; after that, linear backoff adds 1 minute per
            // retry, giving waits of 1, 2 and 3 minutes.
            val oneTimeWorkRequestBuilder = OneTimeWorkRequestBuilder<BeaconWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1,
                    TimeUnit.MINUTES
                )
                .setInitialDelay(5, TimeUnit.MINUTES)
                .build()


            // unique work name + ExistingWorkPolicy.KEEP: an already queued worker is kept
            val workName = "UniqueOneTimeBeaconWorker"

            // Because the existing request is kept, the 5-minute delay counts from the first
            // logEvent: events logged at minute 0 and minute 3 both go out with the worker due at
            // minute 5.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    workName,
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequestBuilder
                )
        }
    }

    /**
     * Stores the header every beacon request carries (HeaderInterceptor reads it per request);
     * each call replaces the previous one.
     */
    fun updateHeader(
        accessToken: String,
        deviceModel: String,
        deviceBrand: String,
        appSession: String,
        appPlatform: String,
        appVersionCode: Int,
        appVersionName: String,
        appSource: String,
    ) {
        // The token is sent as a Bearer credential; only the token, generic and device values come
        // from the caller, and the other authentication fields are fixed.
        headerStore.save(
            Header(
                authenticationHeader = AuthenticationHeader(
                    authorization = "Bearer $accessToken",
                    userEmail = "",
                    userName = "",
                    userPhone = "",
                    userWalletId = "",
                    ownerId = "",
                    ownerType = "",
                ),
                genericsHeader = GenericsHeader(appSession, appPlatform, appVersionCode, appVersionName, appSource),
                deviceHeader = DeviceHeader(deviceBrand = deviceBrand, deviceModel = deviceModel),
            )
        )
    }

    /**
     * The policy BeaconWorker asks when the server answers 401.
     */
    fun setUnauthorizedHandler(handler: EventPolicy) {
        // Only the latest handler is kept; assigning authHolder.headers directly has the same
        // effect.
        authHolder.headers = handler
    }

    /**
     * Uploads pending events every 15 minutes while a network is available, besides the one-time
     * upload logEvent schedules. KEEP leaves an already scheduled period running.
     */
    fun schedulePeriodicWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // 15 minutes is WorkManager's minimum allowed repeat interval.
        val periodicWorkRequest = PeriodicWorkRequestBuilder<BeaconWorker>(15, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "PeriodicBeaconWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }
}
