/*
 * Collects the grading dashboard flow from the fragment's view model repository and reflects each
 * emitted result in the UI. A success replaces the grades adapter's contents with one GradeItem
 * per grade progress. A failure fills the small error dialog's texts, illustration and dismiss
 * button: network wording for a generic API error, default wording otherwise. An empty result
 * changes nothing. Being suspend and collecting the whole flow, the function needs a coroutine and
 * returns only when the flow completes.
 */
package app.dalvelio.info

import app.spot.illustration.SpotIllustration
import app.performer.error.EventApiError
import app.dalvelio.info.grade.GradeItem
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.home.presentation.dalvelio.details.model.GradingDashboardWrapperModel
import com.valmelin.android.home.presentation.dalvelio.info.DalveLioInfoFragment
import kotlinx.coroutines.flow.collect

internal suspend fun DalveLioInfoFragment.initObservers() {
    gradingViewModel.useCase.repository.getDashboard().collect {
        when (it) {
            is Result.Success -> {
                // The cast throws if a success carries any other type.
                val gradingData = it.value as GradingDashboardWrapperModel
                val grades = gradingData.gradeProgresses

                gradesAdapter.apply {
                    // Clearing first makes each emission replace the shown list rather than add to
                    // it.
                    clear()
                    val items = grades.map { GradeItem(it) }
                    // groups must not contain null entries
                    if ((items as List<Any?>).contains(null)) {
                        throw RuntimeException("List of groups can't contain null!")
                    }
                    addAll(items)
                }
            }

            is Result.Failure -> {
                val error = it.error
                val dialogViewBinding = errorDialogViewSmall
                when (error) {
                    is EventApiError.GenericError -> {
                        dialogViewBinding.title.text =
                            getString(R.string.network_error_title)
                        dialogViewBinding.description.text = getString(R.string.network_error_body)
                    }
                    else -> {
                        dialogViewBinding.title.text =
                            getString(R.string.default_error_title)
                        dialogViewBinding.description.text = getString(R.string.default_error_body)
                    }
                }
                dialogViewBinding.actionBtn.text = getString(R.string.okay)
                dialogViewBinding.illustration.setIllustration(
                    SpotIllustration.PAY_SPOT_DEVICE_LOGOUT
                )

                // A new listener is set on every failure, replacing the one set before.
                dialogViewBinding.actionBtn.setOnClickListener {
                    dialog.dismiss()
                }

                // The texts are set either way, but the dialog is shown only while the fragment
                // is added.
                if (isAdded) {
                    dialog.show()
                }
            }

            is Result.Empty -> {}
        }
    }
}
