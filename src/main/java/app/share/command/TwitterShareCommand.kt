/*
 * Sends the share text as a plain-text intent to the package named in a string resource, letting
 * ShareUtils.launchOrOpenStore handle it.
 */
package app.share.command

import android.app.Activity
import android.content.Intent
import app.common.support.ShareUtils
import com.valmelin.android.R

class TwitterShareCommand(
    private val activity: Activity,
    private val shareText: String
) : ShareCommand {

  override fun execute() {
    val packageName = activity.getString(R.string.share_dst_package_twitter)
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
      putExtra(Intent.EXTRA_TEXT, shareText)
      type = "text/plain"
    }
    // No subject extra is added here, unlike the WhatsApp command.
    ShareUtils.launchOrOpenStore(activity, shareIntent, packageName) {}
  }
}
