package performer.grading.detail.items

import androidx.cardview.widget.CardView
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioDetailStatsBinding
import e.q.a.f
import e.q.a.g

data class DalveLioStatsItem(
    val status: String,
    val bonus: String,
    val bonusEligible: Boolean,
    val bonusNote: String,
    val trueFansPercentage: String,
    val trueFansCount: Long,
    val totalViewer: Long,
    val totalEvents: Int
) : g<f>() {
    override fun c(holder: f, position: Int) {
        val root = holder.f_3.findViewById<CardView>(R.id.item_root)
        val binding = LayoutDalveLioDetailStatsBinding.bind(root)
        // The bonus shows only when the item is eligible and the status is exactly "completed".
        // Otherwise "-" shows.
        binding.bonusAmount.text = if (bonusEligible && status == "completed") bonus else "-"
        binding.bonusNotes.text = bonusNote

        val context = root.context
        val trueFansPercentageText = context.getString(
            R.string.performer_grading_detail_avg_true_fans_format
        )
        // The format takes the count first, then the percentage. trueFansPercentage must be a
        // whole-number string ("75" becomes 75). "75.5" or "" throws NumberFormatException.
        binding.trueFansVisit.text = String.format(
            trueFansPercentageText,
            trueFansCount, trueFansPercentage.toInt()
        )
        binding.totalViewer.text = "$totalViewer"
        binding.totalEvents.text = "$totalEvents"
    }

    override fun h() = R.layout.layout_performer_grading_detail_stats

    /**
     * Prints the same eight fields, under the name StatsItem.
     */
    override fun toString(): String =
        "StatsItem(status=$status, bonus=$bonus, bonusEligible=$bonusEligible, bonusNote=$bonusNote, " +
            "trueFansPercentage=$trueFansPercentage, trueFansCount=$trueFansCount, " +
            "totalViewer=$totalViewer, totalEvents=$totalEvents)"

}
