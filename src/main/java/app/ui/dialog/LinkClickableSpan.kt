/*
 * A ClickableSpan that runs the given callback on tap and draws its text in a color read once from
 * resources at construction.
 */
package app.ui.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat.getColor
import com.valmelin.android.R

class LinkClickableSpan(
    context: Context,
    private val clickListener: () -> Unit
) : ClickableSpan() {
    private val linkColor: Int = getColor(context, R.color.goplay_pink_lighter_base_color)

    override fun onClick(widget: View) {
        clickListener.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Set before super, which takes the text color from ds.linkColor.
        ds.linkColor = linkColor
        super.updateDrawState(ds)
    }
}
