/*
 * Builds NotificationWorker instances through the ChildWorkerFactory contract. The injected Json
 * and PreferencesHolder are captured once, when the factory is constructed. They are passed into
 * every worker it creates, together with the context and WorkerParameters given to createWorker.
 */
package app.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.common.support.PreferencesHolder
import com.valmelin.android.home.notification.NotificationWorker
import kotlinx.serialization.json.Json
import javax.inject.Inject
import work.factory.ChildWorkerFactory

class NotificationWorkerFactory @Inject constructor(
    private val json: Json,
    private val dataStoreUtils: PreferencesHolder
) : ChildWorkerFactory<NotificationWorker> {
    override fun createWorker(appContext: Context, params: WorkerParameters): NotificationWorker {
        return NotificationWorker(
            appContext,
            params,
            dataStoreUtils,
            json
        )
    }
}
