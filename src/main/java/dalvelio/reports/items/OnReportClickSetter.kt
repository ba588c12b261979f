/*
 * Lets a list item accept a callback that receives its grading report model.
 */
package dalvelio.reports.items

import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel

interface OnReportClickSetter {
    fun setOnReportClick(onReportClick: (GradingReportModel) -> Unit)
}
