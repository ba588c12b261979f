/*
 * Builds the quiz and polling section as a vertical list of text rows. The first row holds the
 * total number of participants, followed by one row per quiz. The strings come from localized
 * patterns filled with the quiz data, and the adapter is rebuilt on every bind.
 */
package app.postevent.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.postevent.items.TextOnlyItem
import androidx.annotation.LayoutRes
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.quiz.TotalQuizData
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class QuizReportItem(private val quizData: TotalQuizData) : Item<GroupieViewHolder>() {
    companion object

    @LayoutRes override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recycleView: RecyclerView = viewHolder.itemView.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_header)
        // Resources are read once and reused for the header and every row.
        val res = recycleView.context.resources
        val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter()

        with(quizData) {
            // The total row is added before the loop so it always sits first, even when there are
            // no quiz reports.
            groupAdapter.add(
                TextOnlyItem(
                    res.getString(R.string.event_report_quiz_total_participant).format(this.totalUsers)
                )
            )
            for (report in this.quizReport.quizReports) {
                // Title and participant count are passed in that order, so the pattern's
                // placeholders must match it. Two quizzes, for example, give three rows in total.
                groupAdapter.add(
                    TextOnlyItem(
                        res.getString(R.string.event_report_quiz_participant).format(
                            report.quizTitle,
                            report.totalParticipant
                        )
                    )
                )
            }
        }

        with(headerTextView) {
            visibility = View.VISIBLE
            text = res.getString(R.string.event_report_detail_quiz_and_polling)
        }

        viewHolder.itemView.findViewById<View>(R.id.tv_footer).visibility = View.GONE
        recycleView.visibility = View.VISIBLE
        // The header is set visible because another section bound to this holder may have hidden
        // it.
        recycleView.adapter = groupAdapter
        // LayoutManager and ItemDecoration
        recycleView.layoutManager = LinearLayoutManager(recycleView.context, LinearLayoutManager.VERTICAL, false)
        recycleView.removeItemDecorations()
        recycleView.addItemDecoration(
            EpoxyItemSpacingDecorator()
                .apply {
                    pxBetweenItems = recycleView.context.dpToPx(12).toInt()
                })
    }
}
