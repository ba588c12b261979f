/*
 * Fetches a token through the auth repository and saves the access and refresh tokens from each
 * successful result into preferences. Any other result passes through unchanged, and nothing runs
 * until the caller collects the returned flow.
 */
package app.feature.factory

import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import app.result.model.Result
import auth.repository.AuthRepository
import com.valmelin.android.auth.repo.models.token.TokenRequest
import com.valmelin.android.auth.repo.models.token.TokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class LoginUseCase(
    private val authRepository: AuthRepository,
    private val dataStoreUtils: PreferencesHolder,
    val goIdClientInfoPair: Pair<String, String>,
) {
    /**
     * Decorates the repository flow with onEach, so emission order and errors stay exactly as the
     * repository produces them.
     */
    fun getToken(request: TokenRequest): Flow<Result<*>> {
        return authRepository.fetchToken(request)
            .onEach { entity ->
                // Persist the access and refresh tokens on success
                when {
                    entity is Result.Success<*> -> {
                        // The success value is cast without a type check and is expected to be a
                        // TokenResponse.
                        val token = entity.value as TokenResponse
                        dataStoreUtils.storeValue(PreferenceKeys.accessTokenKey, token.accessToken)
                        dataStoreUtils.storeValue(PreferenceKeys.refreshTokenKey, token.refreshToken)
                    }

                    else -> Unit
                }
            }
    }

    companion object
}
