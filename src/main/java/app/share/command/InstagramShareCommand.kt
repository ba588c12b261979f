/*
 * Shares the poster at the given URL to Instagram through ShareUtils, passing along the activity's
 * Glide request manager.
 */
package app.share.command

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.support.ShareUtils
import com.bumptech.glide.RequestManager

class InstagramShareCommand(
    private val activity: Activity,
    private val activityGlideRequestManager: RequestManager,
    private val sharePosterUrl: String
) : ShareCommand {

  override fun execute() {
    (activity as LifecycleOwner).lifecycleScope.launchWhenCreated {
      ShareUtils.shareInstagram(activity, activityGlideRequestManager, sharePosterUrl) {}
    }
  }
}
