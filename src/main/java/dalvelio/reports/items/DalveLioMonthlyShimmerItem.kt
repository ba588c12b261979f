/*
 * Placeholder list item that only inflates the monthly shimmer container layout; bind is empty
 * because the layout shows no data.
 */
package dalvelio.reports.items

import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DalveLioMonthlyShimmerItem : Item<GroupieViewHolder>() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        // NO-OP
    }

    override fun getLayout(): Int = R.layout.layout_performer_grading_monthly_shimmer_container
}
