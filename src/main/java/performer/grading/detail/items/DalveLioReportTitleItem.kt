package performer.grading.detail.items

import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import e.q.a.f
import e.q.a.g

class DalveLioReportTitleItem(val title: String): g<f>() {
    override fun c(holder: f, position: Int) {
        // Here item_root is the text view itself, so the whole row is one title.
        with(holder.f_3.findViewById<AlohaTextView>(R.id.item_root)) {
            text = title
        }
    }

    override fun h(): Int  = R.layout.layout_performer_grading_detail_report_title

}
