/*
 * Sends the share text to the package named in a string resource, with this app's label as the
 * subject, through ShareUtils.launchOrOpenStore.
 */
package app.share.command

import android.app.Activity
import android.content.Intent
import app.common.support.ShareUtils
import com.valmelin.android.R

class WhatsAppShareCommand(
    private val activity: Activity,
    private val shareText: String
) : ShareCommand {

  override fun execute() {
    val packageName = activity.getString(R.string.share_dst_package_whatsapp)
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
      putExtra(Intent.EXTRA_SUBJECT,
          activity.applicationInfo.loadLabel(activity.packageManager).toString())
      putExtra(Intent.EXTRA_TEXT, shareText)
      type = "text/plain"
    }

    ShareUtils.launchOrOpenStore(activity, shareIntent, packageName) {}
  }
}
