package app.remoteconfig.source

import aloha.card.f0
import e.j.a.d.k.f

class FetchCompletionListener<TResult>(
    val source: FirebaseConfigSource
) : f<Void> {
    /**
     * The Void argument is ignored; only completion of the fetch matters.
     */
    override fun a(v: Void?) {
        val config = source.firebaseConfig
        // Wait for both stored containers, then hand them to the config's continuation
        val activated = config.d.b()
        val fetched = config.e_3.b()
        // The continuation runs on config.c.
        f0.a.r0(activated, fetched).i(config.c, e.j.c.y.b(config, activated, fetched))
    }
}
