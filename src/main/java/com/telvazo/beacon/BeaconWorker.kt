/*
 * Uploads every stored event in one batch, then turns the post outcome into a WorkManager result.
 * Stored events are deleted after success, or when the auth decision says Delete. Otherwise they
 * stay for a later run.
 */
package com.telvazo.beacon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.beacon.BeaconEventProcessor
import app.beacon.AuthHolder
import app.beacon.Beacon
import app.beacon.PostResult
import app.beacon.delivery.DeliveryAction
import app.beacon.postEvents
import app.beacon.persistent.EventStore
import com.telvazo.beacon.model.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeaconWorker(
  context : Context,
  workerParams : WorkerParameters,
  private val beacon: Beacon,
  private val eventStore: EventStore,
  private val processor: BeaconEventProcessor,
  private val configuration: AuthHolder
) :
  CoroutineWorker(context, workerParams) {


  override suspend fun doWork(): Result {

    val pendingEvents = eventStore.getAll()
    // An empty store succeeds without any network call.
    if (pendingEvents.isEmpty()) {
      return Result.success()
    }

    // Keys are taken before posting, so only the events in this batch are deleted later.
    val ids = pendingEvents.keys
    val events = Events(pendingEvents.values.toList())


    val job = withContext(Dispatchers.IO) { postEvents(processor, events) }

    return when (job) {
      PostResult.Success -> {
        eventStore.deleteByIds(ids)
        Result.success()
      }
      PostResult.Unauthorized -> {
        // The headers' decision for this beacon picks what happens: Enqueue keeps the events and
        // retries; Delete drops them and fails the work.
        when (configuration.headers.decide(beacon)) {
          DeliveryAction.Enqueue -> Result.retry()
          DeliveryAction.Delete -> {
            eventStore.deleteByIds(ids)
            Result.failure()
          }
        }
      }
      // A network problem keeps the events and asks WorkManager to retry.
      PostResult.NetworkIssue -> {
        Result.retry()
      }
      // Events are kept on Unknown but the work is not retried.
      PostResult.Unknown -> {
        Result.failure()
      }
    }

  }


}
