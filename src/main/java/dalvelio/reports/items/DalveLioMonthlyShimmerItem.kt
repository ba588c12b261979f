package dalvelio.reports.items

import com.valmelin.android.R

/**
 * Loading placeholder row whose layout needs no data, so binding does nothing.
 */
class DalveLioMonthlyShimmerItem : e.q.a.g<e.q.a.f>() {
    override fun c(
        holder: e.q.a.f,
        position: Int
    ) {
        // NO-OP
    }

    override fun h(): Int = R.layout.layout_performer_grading_monthly_shimmer_container
}
