/*
 * Fills the stats card for one grading report: the bonus amount and note, a true-fans line built
 * from a format string, and the total viewer and event counts. Because this is a data class, two
 * items with equal fields compare equal, and toString prints every field under the shorter name
 * StatsItem.
 */
package performer.grading.detail.items

import androidx.cardview.widget.CardView
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioDetailStatsBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.math.roundToInt

data class DalveLioStatsItem(
    val status: String,
    val bonus: String,
    val bonusEligible: Boolean,
    val bonusNote: String,
    val trueFansPercentage: String,
    val trueFansCount: Long,
    val totalViewer: Long,
    val totalEvents: Int
) : Item<GroupieViewHolder>() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        val root = holder.itemView.findViewById<CardView>(R.id.item_root)
        val binding = LayoutDalveLioDetailStatsBinding.bind(root)
        // The bonus shows only when bonusEligible is true and status is exactly "completed".
        // Otherwise a dash is shown, so an eligible report with status "on_progress" shows "-".
        binding.bonusAmount.text = if (bonusEligible && status == "completed") bonus else "-"
        binding.bonusNotes.text = bonusNote

        val context = root.context
        val trueFansPercentageText = context.getString(
            R.string.performer_grading_detail_avg_true_fans_format
        )
        // The format takes the count first, then the percentage rounded to a whole number
        // ("75.5" becomes 76). A string that is not a number, such as "", throws
        // NumberFormatException.
        binding.trueFansVisit.text = String.format(
            trueFansPercentageText,
            trueFansCount, trueFansPercentage.toFloat().roundToInt()
        )
        // The counts are shown as plain decimal strings without grouping, so 12500 appears as
        // "12500".
        binding.totalViewer.text = "$totalViewer"
        binding.totalEvents.text = "$totalEvents"
    }

    override fun getLayout() = R.layout.layout_performer_grading_detail_stats

    override fun toString(): String =
        "StatsItem(status=$status, bonus=$bonus, bonusEligible=$bonusEligible, bonusNote=$bonusNote, " +
            "trueFansPercentage=$trueFansPercentage, trueFansCount=$trueFansCount, " +
            "totalViewer=$totalViewer, totalEvents=$totalEvents)"

}
