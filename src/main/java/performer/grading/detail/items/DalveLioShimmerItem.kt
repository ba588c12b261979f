/*
 * Adds a loading placeholder row to the list. It only supplies the shimmer container layout and
 * binds no data.
 */
package performer.grading.detail.items

import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DalveLioShimmerItem : Item<GroupieViewHolder>() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        // Placeholder layout only, nothing to bind
    }

    override fun getLayout() = R.layout.layout_performer_grading_detail_shimmer_container
}
