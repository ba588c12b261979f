/*
 * Builds Chucker's launch intent; setFlags replaces its existing flags with FLAG_ACTIVITY_NEW_TASK
 * alone.
 */
package app.intent

import android.content.Context
import android.content.Intent
import com.chuckerteam.chucker.api.Chucker

internal object MainActivityIntents {
    fun createMainIntent(context: Context): Intent =
        Chucker.getLaunchIntent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
