/*
 * Frame view that inflates an image-and-text layout into itself at construction and carries the
 * StatItem it displays.
 */
package app.ui.epoxy.poststat

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ImageTextBinding
import postevent.model.StatItem

class PostEventStatItemView(
    c: Context
) : FrameLayout(c, null, 0) {

    @JvmField
    val binding: ImageTextBinding

    /**
     * Must be assigned before it is read, or reading throws.
     */
    lateinit var postEventStatItem: StatItem

    init {
        binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
