package app.postevent.items

import android.widget.ImageView
import android.widget.TextView
import com.valmelin.android.R
import e.q.a.f
import e.q.a.g

/**
 * Same binding as PostEventIconItem, but uses the horizontal layout and its own view ids. Values
 * are fixed at construction.
 */
class HorizontalPostEventItem(
    private val iconUrl: String,
    private val topText: String,
    private val bottomText: String
) : g<f>() {

    override fun h(): Int {
        return R.layout.post_event_item_view_horizontal
    }

    override fun c(holder: f, position: Int) {
        val icon = holder.f_3.findViewById<ImageView>(R.id.iv_icon)
        val topTextView = holder.f_3.findViewById<TextView>(R.id.tv_top)
        val bottomTextView = holder.f_3.findViewById<TextView>(R.id.tv_bottom)

        e.f.a.c.f(icon)
            .r(iconUrl)
            .N(icon)

        topTextView.text = topText
        bottomTextView.text = bottomText
    }
}
