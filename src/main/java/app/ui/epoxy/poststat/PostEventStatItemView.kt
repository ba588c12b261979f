package app.ui.epoxy.poststat

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.live.client.home.binding.PostEventItemViewBinding
import postevent.model.StatItem

class PostEventStatItemView(
    c: Context
) : FrameLayout(c, null, 0) {

    val binding: PostEventItemViewBinding

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var postEventStatItem: StatItem

    init {
        // Attaches the inflated layout as a child of this frame.
        binding = PostEventItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
