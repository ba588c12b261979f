package app.beacon

import android.content.Context
import androidx.room.Room
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.beacon.api.BeaconApi
import app.beacon.network.HeaderInterceptor
import app.beacon.persistent.EventStore
import app.beacon.persistent.EventStoreRoom
import app.beacon.persistent.HeaderStore
import app.beacon.persistent.HeaderStorePreference
import com.telvazo.beacon.BeaconWorker
import com.telvazo.beacon.db.BeaconDatabase
import com.telvazo.beacon.model.Event
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import u0.a.s0_2

/**
 * Retrofit rejects a baseUrl that does not end in "/"; the API path is resolved against it.
 */
class Beacon(private val context: Context, baseUrl: String) {
    /**
     * Changing the file name "beacon-db" opens a different, empty database.
     */
    private val database = Room.databaseBuilder(context, BeaconDatabase::class.java, "beacon-db").c().build()

    private val headerStore: HeaderStore = HeaderStorePreference(context)

    private val eventStore: EventStore = EventStoreRoom(database.eventDao())

    private val authHeaderInterceptor = HeaderInterceptor(headerStore)

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(authHeaderInterceptor).build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .build()

    private val beaconApi = retrofit.create(BeaconApi::class.java)

    val authHolder = AuthHolder(headerStore)

    private val apiHolder = BeaconEventProcessor(beaconApi)

    // each call launches a new coroutine bound to this supervisor job
    private val scope = SupervisorJob()

    private val ioDispatcher = s0_2.b_3

    // stores the event, then schedules the worker that uploads pending events
    fun logEvent(event: Event) {
        // The parent is a SupervisorJob, so one failed call does not cancel the others.
        CoroutineScope(ioDispatcher + scope).launch {
            // The worker is enqueued only after the save returns; if save throws, nothing is
            // scheduled.
            withContext(s0_2.c) {
                eventStore.save(event)
            }

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Runs no sooner than 5 minutes after enqueue and only with a network; retries wait 1,
            // 2, 3 minutes and so on.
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

            // With KEEP, later calls do not restart the 5-minute delay of a pending worker.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    workName,
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequestBuilder
                )
        }
    }
}
