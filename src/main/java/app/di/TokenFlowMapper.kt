/*
 * Sits between the token flow and a downstream collector and forwards exactly one result for each
 * emitted value. Empty and Failure pass through untouched. A token success is discarded and
 * replaced by the outcome of a profile fetch, whose own Empty or Failure is forwarded as is.
 */
package app.di

import app.result.model.Result
import com.valmelin.android.data.models.profile.ProfileModel
import kotlinx.coroutines.flow.FlowCollector
import profile.state.ProfileState

/** Replaces a successful token result with whether the signed-in profile is a performer. */
internal class TokenFlowMapper(
    private val upstream: FlowCollector<Result<*>>,
    private val viewModel: AuthViewModel,
    private val message: String,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        val result = when (value) {
            is Result.Empty -> {
                value
            }
            is Result.Failure -> {
                value
            }
            is Result.Success<*> -> {
                // emit suspends until the fetch returns, so the downstream collector sees nothing
                // for this token until the profile is known.
                val profileResult = viewModel.profileUseCase.repository.fetchProfile()
                when (profileResult) {
                    is Result.Empty -> {
                        profileResult
                    }
                    is Result.Failure -> {
                        profileResult
                    }
                    is Result.Success<*> -> {
                        val profile = profileResult.value as ProfileModel
                        if (profile.isPerformer) {
                            Result.Success(true)
                        } else {
                            Result.Failure(ProfileState.NonPerformerError(message))
                        }
                    }
                }
            }
        }
        upstream.emit(result)
    }
}
