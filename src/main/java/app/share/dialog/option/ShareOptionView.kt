/*
 * A single share option card that inflates its binding into itself, holds the item it shows and
 * sends clicks on the share button layout to a listener.
 */
package app.share.dialog.option

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import share.option.ShareOptionItem
import app.ui.binding4.CardViewBinding

class ShareOptionView(
    c: Context
) : FrameLayout(c) {

  @JvmField val binding: CardViewBinding
  /**
   * This is lateinit, so reading it before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var shareOptionItem: ShareOptionItem

  init {
    binding = CardViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun setShareItemClickListener(listener: OnClickListener?) {
    binding.shareBtnLayout.setOnClickListener(listener)
  }
}
