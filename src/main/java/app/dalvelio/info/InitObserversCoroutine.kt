package app.dalvelio.info

import aloha.illustration.IllustrationType
import app.performer.error.EventApiError
import app.dalvelio.info.grade.GradeItem
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.home.presentation.dalvelio.details.model.GradingDashboardWrapperModel
import com.valmelin.android.home.presentation.dalvelio.info.DalveLioInfoFragment
import kotlinx.coroutines.flow.collect

/**
 * Suspends while the repository flow keeps emitting, handling each result in turn.
 */
internal suspend fun DalveLioInfoFragment.initObservers() {
    gradingViewModel.value.useCase.repository.observeDalveLioDetails().collect {
        when (it) {
            is Result.Success -> {
                // An unchecked cast: a Success holding any other type throws ClassCastException
                // here and ends the collection.
                val gradingData = it.value as GradingDashboardWrapperModel
                val grades = gradingData.gradeProgresses

                gradesAdapter.apply {
                    x()
                    val items = grades.map { GradeItem(it) }
                    // groups must not contain null entries
                    if ((items as List<Any?>).contains(null)) {
                        throw RuntimeException("List of groups can't contain null!")
                    }
                    // Read before the items are added to d, so it reflects the state before
                    // insertion.
                    val positionStart = i()
                    var insertedCount = 0
                    // The total of e() over all items, not items.size, is reported with
                    // positionStart.
                    for (item in items) {
                        insertedCount += item.e()
                        item.f(this)
                    }
                    d.addAll(items)
                    a_4.e(positionStart, insertedCount)
                }
            }

            is Result.Failure -> {
                val error = it.error
                val dialogViewBinding = errorDialogViewSmall
                // Only GenericError gets the network texts; every other error gets the default
                // texts.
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
                dialogViewBinding.actionButton.text = getString(R.string.okay)
                dialogViewBinding.illustrationView.setIllustration(
                    IllustrationType.PAY_SPOT_DEVICE_LOGOUT
                )

                dialogViewBinding.actionButton.setOnClickListener {
                    dialog.n()
                }

                // The texts are set either way, but the dialog is shown only when e0() is true.
                if (e0()) {
                    dialog.w()
                }
            }

            is Result.Empty -> {}
        }
    }
}
