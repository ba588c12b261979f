/*
 * Collects the performer profile flow and copies each successful profile into the view model's
 * profile state. Empty and Failure results leave the previous value in place.
 */
package app.di

import app.result.model.Result
import com.valmelin.android.data.models.profile.PerformerProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class QueryProfileCoroutine(private val viewModel: AuthViewModel) {
    suspend fun run() {
        viewModel.profileUseCase.repository.performerProfileFlow().collect(object : FlowCollector<Result<*>> {
            override suspend fun emit(value: Result<*>) {
                when (value) {
                    is Result.Empty -> {}
                    is Result.Failure -> {}
                    is Result.Success<*> -> {
                        // Assumes the success value is a PerformerProfileModel; any other type
                        // throws ClassCastException here.
                        val profile = value.value as PerformerProfileModel
                        viewModel._profile.value = profile
                    }
                }
            }
        })
    }
}
