/*
 * Groupie row that shows one monthly grading report. bind fills in the month label, status, bonus
 * text, true-fan and viewer figures, and loads the grade image with Glide. A click on the row
 * navigates to the details screen, passing the period id and source. A separate callback, set
 * through setOnReportClick, receives the report each time the row is attached to a window rather
 * than on click; until it is set, it is a no-op object.
 */
package dalvelio.reports.items

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import app.common.formatCurrency
import com.valmelin.android.databinding.LayoutDalveLioMonthlyBinding
import com.valmelin.android.R
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.math.roundToInt

class DalveLioMonthlyItem(
    private val data: GradingReportModel,
    private val source: String,
    private val showDivider: Boolean = false
) : Item<GroupieViewHolder>(), OnReportClickSetter {

    private var onReportClick: (GradingReportModel) -> Unit = NoOpClickHandler

    override fun setOnReportClick(onReportClick: (GradingReportModel) -> Unit) {
        this.onReportClick = onReportClick
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The view binding is created again from the root on every bind, so nothing is cached
        // between binds.
        val root = holder.itemView.findViewById<ConstraintLayout>(R.id.monthly_item_root)
        val viewBinding = LayoutDalveLioMonthlyBinding.bind(root)
        viewBinding.apply {
            monthName.text = data.label

            val ctx = root.context
            // Status and divider are made visible first because a reused view may still have them
            // GONE from a previous completed report.
            monthlyStatus.visibility = View.VISIBLE
            monthDivider.visibility = View.VISIBLE
            // There are four cases. Eligible and completed shows only the formatted bonus.
            // Eligible but not completed shows ongoing with the bonus unavailable. Not eligible
            // always shows the no-rising-star text and hides the status row when completed.
            if (data.bonusEligible) {
                if (data.status == "completed") {
                    monthlyStatus.visibility = View.GONE
                    monthDivider.visibility = View.GONE
                    bonus.text = formatCurrency(data.totalBonus.toDouble())

                } else {
                    monthlyStatus.text = ctx.getString(R.string.performer_grading_report_monthly_ongoing)
                    bonus.text = ctx.getString(R.string.performer_grading_report_monthly_bonus_not_available)
                }
            } else {
                if (data.status == "completed") {
                    monthlyStatus.visibility = View.GONE
                    monthDivider.visibility = View.GONE
                }
                monthlyStatus.text = ctx.getString(R.string.performer_grading_report_monthly_ongoing)
                bonus.text = ctx.getString(R.string.performer_grading_report_monthly_no_rising_star)
            }

            // The rounded average true-fan count and the raw retention rate fill the format
            // string; for example, an average of 12.6 fans shows as 13.
            trueFans.text = root.context.getString(
                R.string.performer_grading_report_avg_true_fans_format
            ).format(
                data.averageTrueFansCount.roundToInt(),
                data.retentionRate
            )

            viewers.text = data.averageTotalViewers.roundToInt().toString()

            Glide.with(root)
                .load(data.gradeImageUrl)
                .into(monthlyLogo)

            // This navigation click listener is independent of onReportClick; the period id and
            // source travel as string arguments.
            root.setOnClickListener {
                it.findNavController().navigate(
                    R.id.action_dalveLioReportsFragment_to_dalveLioDetailsFragment,
                    Bundle().apply {
                        putString("periodId", data.periodId)
                        putString("source", source)
                    }
                )
            }

            divider.isVisible = showDivider
        }
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        // Runs on every attach, which can happen more than once for the same item while scrolling.
        onReportClick(data)
    }

    override fun getLayout(): Int {
        return R.layout.layout_performer_grading_monthly
    }

    private object NoOpClickHandler : (GradingReportModel) -> Unit {
        override fun invoke(p1: GradingReportModel) {
            // NoOp
        }
    }

}
