/*
 * Shows a single report heading. The layout's item_root view is itself the text view, and bind
 * only copies the title into it.
 */
package performer.grading.detail.items

import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DalveLioReportTitleItem(val title: String): Item<GroupieViewHolder>() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder.itemView.findViewById<AlohaTextView>(R.id.item_root)) {
            text = title
        }
    }

    override fun getLayout(): Int  = R.layout.layout_performer_grading_detail_report_title

}
