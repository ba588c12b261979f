/*
 * Logs failed remote config fetches with Timber, and its companion keeps one shared instance that
 * is registered as the fetch failure listener.
 */
package app.remoteconfig.source

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

class FetchFailureLogger : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e("What to do when RC fetch fails?")
    }

    companion object {
        val instance = FetchFailureLogger()
    }
}
