package dalvelio.reports.items

import com.valmelin.android.R

/**
 * Separator row whose layout needs no data, so binding does nothing.
 */
class DalveLioAllDividerItem : e.q.a.g<e.q.a.f>() {

    override fun c(holder: e.q.a.f, position: Int) {
        // NO-OP
    }

    override fun h(): Int {
        return R.layout.layout_performer_grading_all_divider
    }
}
