package app.postevent.items

import androidx.appcompat.widget.AppCompatImageView
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import e.q.a.f
import e.q.a.g

/**
 * Binds one icon and two lines of text. All three values are fixed at construction, so every
 * rebind shows the same content.
 */
class PostEventIconItem(
    private val iconUrl: String,
    private val topText: String,
    private val bottomText: String
) : g<f>() {

    override fun h(): Int {
        return R.layout.post_event_item_view
    }

    override fun c(holder: f, position: Int) {
        val icon = holder.f_3.findViewById<AppCompatImageView>(R.id.post_event_item_icon)
        val topTextView = holder.f_3.findViewById<AlohaTextView>(R.id.post_event_item_number)
        val bottomTextView = holder.f_3.findViewById<AlohaTextView>(R.id.post_event_item_name)

        e.f.a.c.f(icon)
            .r(iconUrl)
            .N(icon)

        topTextView.text = topText
        bottomTextView.text = bottomText
    }
}
