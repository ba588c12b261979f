package app.postevent.items

import android.widget.TextView
import com.valmelin.android.R
import e.q.a.f
import e.q.a.g

/**
 * Shows one fixed string. The layout must contain a TextView with id text.
 */
class TextOnlyItem(
    private val text: String
) : g<f>() {

    override fun h(): Int {
        return R.layout.post_event_item_view_text_only
    }

    override fun c(holder: f, position: Int) {
        holder.f_3.findViewById<TextView>(R.id.text).text = text
    }
}
