package dalvelio.reports.items

import androidx.constraintlayout.widget.ConstraintLayout
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioEmptyBinding
import e.q.a.f
import e.q.a.g

class EmptyReportItem : g<f>() {

    override fun h() = R.layout.layout_performer_grading_empty

    /**
     * Nothing from data is bound; the row shows only what the layout defines.
     */
    override fun c(holder: f, position: Int) {
        with(holder) {
            // binding only checks that the layout's required views are present
            LayoutDalveLioEmptyBinding.bind(f_3.findViewById<ConstraintLayout>(R.id.events_item_root))
        }
    }
}
