/*
 * Groupie list item that only inflates the all-reports divider layout; bind does nothing because
 * the layout shows no data.
 */
package dalvelio.reports.items

import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DalveLioAllDividerItem : Item<GroupieViewHolder>() {

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // NO-OP
    }

    override fun getLayout(): Int {
        return R.layout.layout_performer_grading_all_divider
    }
}
