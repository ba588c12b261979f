/*
 * Shows a four-column grid of share options inside a FrameLayout. The init block inflates the list
 * binding into this view and connects an Epoxy controller to its RecyclerView. setShareOptions
 * then gives the controller a fixed list of items, each pairing an icon and a label with a
 * ShareCommand built from the activity and the text. When an item is selected, the controller
 * passes it to the optional ShareOptionListener as a ShareOptionItem.
 */
package app.share.dialog

import android.app.Activity
import android.content.Context
import app.share.command.ChooserShareCommand
import app.share.command.ClipboardShareCommand
import app.share.command.InstagramShareCommand
import app.share.command.TwitterShareCommand
import app.share.command.WhatsAppShareCommand
import com.bumptech.glide.RequestManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import share.option.ShareOptionItem
import app.ui.binding4.ListViewBinding
import com.valmelin.android.R
import com.valmelin.android.common.views.share.epoxy.ShareOptionsEpoxyController

class ShareDialog @JvmOverloads constructor(
    c: Context,
    listener: ShareOptionListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(c, attrs, defStyleAttr) {

  val binding: ListViewBinding
  private val shareOptionsController: ShareOptionsEpoxyController

  init {
    binding = ListViewBinding.inflate(LayoutInflater.from(context), this, true)

    // The safe call drops selections when no listener was given, and the command is not run here
    // but left to the listener.
    shareOptionsController = ShareOptionsEpoxyController { listener?.onOptionSelected(it) }

    binding.run {
      // With four columns, the five options fill one full row and one cell of the next.
      shareDialogOptionsRv.layoutManager = GridLayoutManager(context, 4)
      shareDialogOptionsRv.setController(shareOptionsController)
    }
  }

  /**
   * Fills the grid with the share targets for [shareText]: copy link, WhatsApp, Twitter, the
   * poster to Instagram and the system chooser. Each runs its command when picked.
   */
  fun setShareOptions(activity: Activity, glideRequestManager: RequestManager, shareText: String, posterUrl: String) {
    // Each call replaces the previous list, and the new commands hold the activity passed in this
    // call.
    shareOptionsController.setData(
      listOf(
        ShareOptionItem(R.drawable.ic_actions_24_copy, activity.getString(R.string.share_option_copy_link), ClipboardShareCommand(activity, shareText)),
        ShareOptionItem(R.drawable.ic_social_24_share, activity.getString(R.string.share_option_whatsapp), WhatsAppShareCommand(activity, shareText)),
        ShareOptionItem(R.drawable.ic_social_24_share, activity.getString(R.string.share_option_twitter), TwitterShareCommand(activity, shareText)),
        ShareOptionItem(R.drawable.ic_social_24_share, activity.getString(R.string.share_option_instagram), InstagramShareCommand(activity, glideRequestManager, posterUrl)),
        ShareOptionItem(R.drawable.ic_social_24_share_ios, activity.getString(R.string.share_option_more), ChooserShareCommand(activity, activity.getString(R.string.app_name), shareText))
      )
    )
  }

  interface ShareOptionListener {
    fun onOptionSelected(option: ShareOptionItem)
  }

  companion object
}
