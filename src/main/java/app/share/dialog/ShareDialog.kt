package app.share.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import share.option.ShareOptionItem
import app.ui.binding4.LayoutNewShareDialogBinding
import com.valmelin.android.R
import com.valmelin.android.common.views.share.epoxy.ShareOptionsEpoxyController

/**
 * Inflates the share layout into this view and lists the options in a grid.
 */
class ShareDialog @JvmOverloads constructor(
    c: Context,
    listener: ShareOptionListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(c, null, defStyleAttr) {

  val binding: LayoutNewShareDialogBinding
  private val shareOptionsController: ShareOptionsEpoxyController

  init {
    binding = LayoutNewShareDialogBinding.inflate(LayoutInflater.from(context), this, true)

    // With no listener, tapping an option does nothing.
    shareOptionsController = ShareOptionsEpoxyController { listener?.onOptionSelected(it) }

    binding.run {
      // Four options per row.
      shareDialogOptionsRv.layoutManager = GridLayoutManager(context, 4)
      shareDialogOptionsRv.setController(shareOptionsController)
    }
  }

  interface ShareOptionListener {
    fun onOptionSelected(option: ShareOptionItem)
  }

  companion object
}
