/*
 * Builds BeaconWorker instances with the shared beacon, event store and processor injected,
 * because WorkManager's default reflective creation cannot supply constructor arguments. The
 * worker's configuration is taken from the beacon's authHolder.
 */
package app.beacon.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.beacon.BeaconEventProcessor
import app.beacon.Beacon
import app.beacon.persistent.EventStore
import com.telvazo.beacon.BeaconWorker

internal class BeaconWorkerFactory(
    private val beacon: Beacon,
    private val eventStore: EventStore,
    private val processor: BeaconEventProcessor,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // Matching uses the fully qualified class name that WorkManager recorded when the work was
        // enqueued.
        return if (workerClassName == BeaconWorker::class.java.name) {
            with(beacon) {
                BeaconWorker(
                    context = appContext,
                    workerParams = workerParameters,
                    beacon = this@BeaconWorkerFactory.beacon,
                    eventStore = this@BeaconWorkerFactory.eventStore,
                    processor = this@BeaconWorkerFactory.processor,
                    configuration = beacon.authHolder,
                )
            }
        } else {
            // Returning null lets WorkManager fall back to its default creation for other worker
            // classes.
            null
        }
    }
}
