/*
 * Builds one worker type from the app context and the WorkManager parameters.
 */
package work.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory<Worker : ListenableWorker> {
    fun createWorker(appContext: Context, workerParameters: WorkerParameters): Worker
}
