package dalvelio.reports.items

import com.valmelin.android.R
import e.q.a.f
import e.q.a.g

class ShimmerItem : g<f>() {

    override fun h() = R.layout.layout_performer_grading_events_shimmer_container

    /**
     * Left empty because the layout is shown as inflated.
     */
    override fun c(holder: f, position: Int) {}
}
