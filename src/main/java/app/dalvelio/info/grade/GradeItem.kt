/*
 * Renders one grade as a list row: its label, a retention-target line whose range part is bold,
 * and a logo loaded from the grade's image URL. The bonus view is always hidden. The row's views
 * are bound from the holder's item_root child on every bind.
 */
package app.dalvelio.info.grade

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.annotation.LayoutRes
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioInfoGradeItemBinding
import com.valmelin.android.home.presentation.dalvelio.details.model.GradeModel
import com.bumptech.glide.Glide
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.math.roundToInt

class GradeItem(private val gradeData: GradeModel) : Item<GroupieViewHolder>() {

    companion object

    @LayoutRes override fun getLayout() = R.layout.layout_performer_grading_info_grade_item

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            val binding =
                LayoutDalveLioInfoGradeItemBinding.bind(itemView.findViewById<ConstraintLayout>(R.id.item_root))
            val context = binding.root.context
            with(binding) {
                gradeName.text = gradeData.gradeLabel

                val retentionStringBuilder = SpannableStringBuilder()
                retentionStringBuilder.also {
                    it.append(
                        context.getString(R.string.performer_grading_info_grade_retention_target)
                    )
                    val span = StyleSpan(Typeface.BOLD)
                    // the retention range after the label is shown in bold
                    val spanStart = it.length
                    // A maximum below 100 shows both bounds rounded to whole numbers, e.g. min
                    // 40.4 and max 69.6 give " 40% - 70%"; a maximum of 100 or more shows only the
                    // minimum, e.g. " >90%".
                    it.append(
                        if (gradeData.maxRetention < 100)
                            " %d%% - %d%%".format(gradeData.minRetention.roundToInt(), gradeData.maxRetention.roundToInt())
                        else " >%d%%".format(gradeData.minRetention.roundToInt())
                    ).also { builder ->
                        builder.setSpan(
                            span,
                            spanStart,
                            builder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                gradeRetention.text = retentionStringBuilder

                gradeBonus.visibility = View.GONE

                // On a recycled row, loading into the same view cancels any request still pending
                // for it.
                Glide.with(context)
                    .load(gradeData.gradeImageUrl)
                    .into(gradeLogo)
            }
        }
    }
}
