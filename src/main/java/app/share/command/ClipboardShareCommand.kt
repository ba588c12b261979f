/*
 * Copies the share text to the system clipboard as a plain-text clip, then confirms it with a
 * short toast styled with the given theme.
 */
package app.share.command

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.valmelin.android.R
import e.c.a.a.accessibility.ActivityHolder
import e.c.a.a.toast.ToastDuration
import aloha.card.ToastAnimationListener.ToastHelper

class ClipboardShareCommand(
    private val activity: Activity,
    private val shareText: String
) : ShareCommand {

  override fun execute() {
    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clipData = ClipData.newPlainText("GoPlay Share Text", shareText)
    // If getSystemService returned null, the !! throws here, so the clip is never set and the
    // toast is never shown.
    clipboardManager!!.setPrimaryClip(clipData)
    ToastHelper.showToast(
        ActivityHolder(activity, R.style.AsphaltAloha_PinkThemeDark),
        ToastDuration.SHORT, activity.getString(R.string.link_copied_to_clipboard))
  }
}
