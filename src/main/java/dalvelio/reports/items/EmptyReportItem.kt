/*
 * Supplies a list row that inflates a fixed layout and sets no data, so every instance renders
 * identically; bind only attaches the view binding to events_item_root.
 */
package dalvelio.reports.items

import androidx.constraintlayout.widget.ConstraintLayout
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioEmptyBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class EmptyReportItem : Item<GroupieViewHolder>() {

    override fun getLayout() = R.layout.layout_performer_grading_empty

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            // binding only checks that the layout's required views are present
            LayoutDalveLioEmptyBinding.bind(itemView.findViewById<ConstraintLayout>(R.id.events_item_root))
        }
    }
}
