/*
 * Toggles a ReadMoreTextView. An expanded view calls onDismiss and is then collapsed. A collapsed
 * one calls onPrimaryAction, then gets unlimited lines and a label with the show-less text and
 * style.
 */
package ui.views

import android.view.View
import com.valmelin.android.R
import com.valmelin.android.common.views.ReadMoreTextView
import app.ui.typography.TypographyStyle

class ReadMoreClickListener(private val textView: ReadMoreTextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (textView.expanded) {
            textView.contentExpandCollapseListener?.onDismiss()
            textView.collapse()
        } else {
            textView.contentExpandCollapseListener?.onPrimaryAction()
            textView.expanded = true
            textView.binding.tvContent.maxLines = Integer.MAX_VALUE
            textView.binding.expandCollapseLabel.setText(R.string.show_less)
            textView.binding.expandCollapseLabel.typographyStyle = TypographyStyle.TITLE_TINY_DEMI_INACTIVE
        }
    }
}
