package app.postevent.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.postevent.items.TextOnlyItem
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.quiz.TotalQuizData
import e.d.epoxy.r
import e.q.a.c
import e.q.a.e_2
import e.q.a.f
import e.q.a.g

/**
 * One row for the overall participant total, then one per quiz report, so the list has
 * reports.size + 1 rows; 3 reports give 4 rows.
 */
class QuizReportItem(private val quizData: TotalQuizData) : g<f>() {
    companion object

    override fun h(): Int {
        return R.layout.layout_groupie_post_event_detail_list
    }

    override fun c(viewHolder: f, position: Int) {
        val recycleView: RecyclerView = viewHolder.f_3.findViewById(R.id.recycler_view)
        val headerTextView: TextView = viewHolder.f_3.findViewById(R.id.tv_header)
        val res = recycleView.context.resources
        val groupAdapter: c<f> = e_2()

        with(quizData) {
            groupAdapter.w(
                TextOnlyItem(
                    res.getString(R.string.event_report_quiz_total_participant).format(this.totalUsers)
                )
            )
            for (report in this.quizReport.reports) {
                groupAdapter.w(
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

        recycleView.adapter = groupAdapter
        // LayoutManager and ItemDecoration
        recycleView.layoutManager = LinearLayoutManager(recycleView.context, LinearLayoutManager.VERTICAL, false)
        recycleView.addItemDecoration(
            r()
                .apply {
                    a = dpToPx(recycleView.context, 12).toInt()
                })
    }
}
