/*
 * Renders one monthly grade row. The logo is loaded with Glide, and the month and grade label are
 * set as given. The status string decides whether an ongoing note and its divider appear.
 */
package performer.grading.detail.items

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioDetailGradeBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DalveLioGradeItem(
    val logoUrl: String,
    val month: String,
    val status: String,
    val gradeLabel: String,
) : Item<GroupieViewHolder>() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        val root = holder.itemView.findViewById<ConstraintLayout>(R.id.item_root)
        val binding = LayoutDalveLioDetailGradeBinding.bind(root)
        Glide.with(binding.monthlyLogo).load(logoUrl).into(binding.monthlyLogo)
        binding.monthName.text = month
        val context = root.context
        // Only the three listed statuses show the ongoing note, so "completed" or any other value
        // hides both the note and the divider.
        when (status) {
            "not_eligible", "initialized", "on_progress" -> {
                binding.monthlyStatus.text =
                    context.getString(R.string.performer_grading_report_monthly_ongoing)
                binding.monthlyStatus.visibility = View.VISIBLE
                binding.monthDivider.visibility = View.VISIBLE
            }
            else -> {
                // Both branches set visibility, so a recycled row never keeps the previous month's
                // note or divider.
                binding.monthlyStatus.visibility = View.GONE
                binding.monthDivider.visibility = View.GONE
            }
        }
        binding.gradeLabel.text = gradeLabel
    }

    override fun getLayout() = R.layout.layout_performer_grading_detail_grade

}
