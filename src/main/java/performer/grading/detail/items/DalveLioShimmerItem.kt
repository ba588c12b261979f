package performer.grading.detail.items

import com.valmelin.android.R
import e.q.a.f
import e.q.a.g

/**
 * Takes no data, so every instance looks the same.
 */
class DalveLioShimmerItem : g<f>() {
    override fun c(holder: f, position: Int) {
        // Placeholder layout only, nothing to bind
    }

    override fun h() = R.layout.layout_performer_grading_detail_shimmer_container
}
