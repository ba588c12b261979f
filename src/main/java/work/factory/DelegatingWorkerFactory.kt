/*
 * Turns a worker class name into a registered child factory and lets that factory build the
 * worker.
 */
package work.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Custom [WorkerFactory] that uses dependency injection to create [ListenableWorker] objects.
 */
class DelegatingWorkerFactory(
    private val workerFactoryMap:
        Map<Class<out ListenableWorker>,
            @JvmSuppressWildcards
            Provider<ChildWorkerFactory<out ListenableWorker>>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerClass: Class<*> = try {
            Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            // An unknown class name gives null, while a known class with no factory throws an
            // exception below.
            return null
        }

        // Picks the first key that is the named class or a subclass of it. When several keys
        // match, the map's iteration order decides which one wins.
        val factoryEntry = workerFactoryMap.entries
            .firstOrNull { workerClass.isAssignableFrom(it.key) }

        val childWorkerFactoryProvider = factoryEntry?.value
            ?: throw IllegalArgumentException("could not find worker: $workerClassName")

        return childWorkerFactoryProvider.get().createWorker(appContext, workerParameters)
    }
}
