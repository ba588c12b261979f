package com.telvazo.beacon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.beacon.ApiHolder
import app.beacon.core.AuthCheckResult
import app.beacon.AuthHolder
import app.beacon.Beacon
import app.beacon.PostResult
import app.beacon.persistent.EventStore
import com.telvazo.beacon.model.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeaconWorker(
  context : Context,
  workerParams : WorkerParameters,
  private val beacon: Beacon,
  private val eventStore: EventStore,
  private val processor: ApiHolder,
  private val configuration: AuthHolder
) :
  CoroutineWorker(context, workerParams) {


  override suspend fun doWork(): Result {

    val pendingEvents = eventStore.getAll()
    if (pendingEvents.isEmpty()) {
      return Result.success()
    }

    // Keys are taken before posting, so only the events actually sent get deleted. Events stored
    // during the post stay for a later run.
    val ids = pendingEvents.keys
    val events = Events(pendingEvents.values.toList())


    val job = withContext(Dispatchers.IO) { processor.post(events) }

    return when (job) {
      PostResult.Success -> {
        eventStore.deleteByIds(ids)
        Result.success()
      }
      PostResult.Configuration -> {
        when (configuration.headers.check(beacon)) {
          AuthCheckResult.Retry -> Result.retry()
          // Abort drops the batch for good, so a rejected batch is not retried forever.
          AuthCheckResult.Abort -> {
            eventStore.deleteByIds(ids)
            Result.failure()
          }
        }
      }
      PostResult.Transport -> {
        Result.retry()
      }
      // Events are kept on InternalError but the work is not retried.
      PostResult.InternalError -> {
        Result.failure()
      }
    }

  }


}
