/*
 * Every 100 ms, while any invite timestamp remains, sets each pending invite's remaining millis to
 * its stored timestamp minus the current time.
 */
package app.di.providers

import app.streaming.ui.StreamingViewModel
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun StreamingViewModel.runRecentInviteSyncJob() {
  while(inviteTimestamps.isNotEmpty()) {
    val currentSyncedTimeInSeconds = System.currentTimeMillis()
    pendingInvites.keys.forEach {
      Timber.d("recent invite sync job key $it")
      // A key with no timestamp falls back to now, giving 0; a timestamp 5000 ms ahead gives 5000.
      val timestamp = inviteTimestamps[it] ?: currentSyncedTimeInSeconds
      pendingInvites[it]?.currentRemainingMillis = timestamp - currentSyncedTimeInSeconds
    }
    delay(100)
  }
}
