/*
 * Collects one period's grading report details from the repository and forwards each result, in
 * order, to gradingStore.emit until the flow ends.
 */
package app.di.events

import app.result.model.Result
import kotlinx.coroutines.flow.collect

class LoadDetailCollector(val viewModel: DalveLioViewModel,val periodId: String) {


    suspend operator fun invoke() {
        viewModel.useCase.repository.getGradingReportDetails(periodId)
            .collect { result: Result<*> -> viewModel.gradingStore.emit(result) }
    }


}
