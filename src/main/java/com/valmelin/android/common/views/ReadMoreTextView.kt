/*
 * Shows text in a vertical layout with an expand/collapse label under it. `setContent` installs a
 * callback on a global layout listener so that, once the text is laid out, its line count is
 * compared with the limit. Text that is too long gets the label shown and is collapsed.
 * `expanded`, `binding` and `collapse` are internal, so code elsewhere in the module can reach
 * them.
 */
package com.valmelin.android.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding4.TextPairViewBinding
import ui.views.ExpandOnLayoutListener
import ui.views.ReadMoreClickListener
import app.share.listener.ShareCallbacks
import app.ui.typography.TypographyStyle
import com.valmelin.android.R

class ReadMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0) {

    internal var expanded = false
    var contentExpandCollapseListener: ShareCallbacks? = null
    /**
     * The text is unlimited until `setContent` gives a line limit.
     */
    private var maxLines = Integer.MAX_VALUE
    internal val binding: TextPairViewBinding
    private val globalLayoutListener: ExpandOnLayoutListener

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_read_more_text, this)
        binding = TextPairViewBinding.bind(this)
        globalLayoutListener = ExpandOnLayoutListener(this)
        this.orientation = VERTICAL
        binding.expandCollapseLabel.setOnClickListener(ReadMoreClickListener(this))
    }

    fun setContent(content: String, lines: Int) {
        // Zero or a negative value means no limit. For example, `lines = 0` gives `Int.MAX_VALUE`,
        // so the label always stays hidden.
        maxLines = if (lines <= 0) Integer.MAX_VALUE else lines
        // New content always starts in the collapsed mode.
        expanded = false
        val viewTreeObserver = binding.tvContent.viewTreeObserver
        // The callback on the shared listener object is replaced, so only the latest content's
        // check runs. Example: with a limit of 3, text laid out to 5 lines shows the label and
        // collapses to 3 lines, and text of 2 lines hides the label.
        globalLayoutListener.callback = {
            val layout = binding.tvContent.layout
            if (layout.lineCount > maxLines) { // current text is more than max lines -> add read more
                binding.expandCollapseLabel.visibility = View.VISIBLE
                collapse()
            } else {
                binding.expandCollapseLabel.visibility = View.GONE
            }
        }
        // The listener is registered before the text is set, so the layout pass caused by the new
        // text reaches the callback.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.tvContent.text = content
    }

    /**
     * This clamps the content to `maxLines` and resets the label to the read-more text and style.
     */
    internal fun collapse() {
        expanded = false
        binding.tvContent.setMaxLines(maxLines)
        binding.expandCollapseLabel.setText(R.string.read_more)
        binding.expandCollapseLabel.typographyStyle = TypographyStyle.TITLE_TINY_DEMI_ACTIVE
    }
}
