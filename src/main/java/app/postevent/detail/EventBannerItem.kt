package app.postevent.detail

import android.widget.ImageView
import com.valmelin.android.R
import e.q.a.f
import e.q.a.g

/**
 * Banner row whose only input is eventUrl, loaded into iv_banner each time c runs.
 */
class EventBannerItem(val eventUrl: String) : g<f>() {
    override fun h(): Int {
        return R.layout.layout_groupie_post_event_detail_banner
    }

    override fun c(viewHolder: f, position: Int) {
        val bannerHolder = viewHolder.f_3.findViewById<ImageView>(R.id.iv_banner)

        e.f.a.c.f(bannerHolder).r(eventUrl).d().N(bannerHolder)
    }
}
