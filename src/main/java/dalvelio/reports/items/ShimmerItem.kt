/*
 * Supplies a list row from a fixed shimmer container layout; bind does nothing, so the layout
 * alone decides how it looks.
 */
package dalvelio.reports.items

import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ShimmerItem : Item<GroupieViewHolder>() {

    override fun getLayout() = R.layout.layout_performer_grading_events_shimmer_container

    override fun bind(holder: GroupieViewHolder, position: Int) {}
}
