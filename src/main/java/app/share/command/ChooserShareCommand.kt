/*
 * Shares plain text through the system app chooser, sending the app name as the subject and the
 * share text as the body.
 */
package app.share.command

import android.app.Activity
import android.content.Intent
import timber.log.Timber

class ChooserShareCommand(
    private val activity: Activity,
    private val appName: String,
    private val shareText: String
) : ShareCommand {

  override fun execute() {
    Timber.d("app name = $appName")
    val intent = Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"

      putExtra(Intent.EXTRA_SUBJECT, appName)
      putExtra(Intent.EXTRA_TEXT, shareText)
    }

    // The chooser lists the apps that accept this text/plain send intent, and passing null gives
    // it no custom title.
    val chooser = Intent.createChooser(intent, null)
    activity.startActivity(chooser)
  }
}
