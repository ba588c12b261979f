/*
 * When invoked, opens the system app-details settings screen for this app, using a "package" URI
 * built from the activity's own package name.
 */
package app.datastore

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.valmelin.android.home.presentation.HomeActivity

class OpenAppSettingsAction(private val activity: HomeActivity) : (() -> Unit) {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
