package app.remoteconfig.source

import com.google.android.gms.tasks.OnSuccessListener

class FetchCompletionListener<TResult>(
    val source: FirebaseConfigSource
) : OnSuccessListener<Void> {
    /**
     * The Void argument is ignored; only completion of the fetch matters.
     */
    override fun onSuccess(v: Void?) {
        val config = source.firebaseConfig
        // Wait for both stored containers, then hand them to the config's continuation
        config.activate()
    }
}
