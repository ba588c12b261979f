/*
 * Emits into the given collector everything the repository returns for one period's grading
 * reports. The Unit argument is ignored, so every call asks for the same periodId again.
 */
package app.di.events

import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import androidx.paging.PagingData

class PeriodFlatMapLatest(val viewModel: DalveLioViewModel,val periodId: String) {


     suspend operator fun invoke(collector: FlowCollector<PagingData<GradingReportModel>>, value: Unit) {
        collector.emitAll(viewModel.useCase.repository.getGradingReportsByEvent(periodId))


    }


}
