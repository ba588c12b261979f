package app.remoteconfig.source

import e.j.a.d.k.e_2

class FetchFailureLogger : e_2 {
    /**
     * Failure is only logged; nothing here retries the fetch.
     */
    override fun b(e: Exception) {
        y0.a.a.d.b("What to do when RC fetch fails?")
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every fetch.
         */
        val instance = FetchFailureLogger()
    }
}
