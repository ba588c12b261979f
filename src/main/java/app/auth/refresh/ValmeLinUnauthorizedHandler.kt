package app.auth.refresh

import app.auth.api.RefreshTokenApi
import app.beacon.Beacon
import app.beacon.delivery.DeliveryAction
import app.beacon.policy.EventPolicy
import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import androidx.datastore.preferences.core.edit
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenData
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenRequest
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenRequestData
import java.io.IOException
import kotlinx.coroutines.runBlocking

class ValmeLinUnauthorizedHandler(
    private val tokenRefreshService: RefreshTokenApi,
    val dataStoreUtils: PreferencesHolder,
) : EventPolicy {
    companion object {
        private const val MAX_RETRY = 5
    }

    private var retryCount = 0
    val listeners = mutableSetOf<TokenRefreshListener>()

    /**
     * The listener hears every refresh from now on.
     */
    fun register(listener: TokenRefreshListener) {
        listeners.add(listener)
    }

    override fun decide(beacon: Beacon): DeliveryAction {
        // The lock serialises concurrent decisions, and runBlocking holds the calling thread until
        // refresh finishes. True keeps the beacon queued, as does a refresh the network failed;
        // false deletes it.
        val isRefreshing =
            synchronized(this) {
                runBlocking {
                    try { authenticateInternal() } catch (e: IOException) { true }
                }
            }
        return if (isRefreshing) DeliveryAction.Enqueue else DeliveryAction.Delete
    }

    suspend fun getRefreshToken(refreshToken: String?): RefreshTokenData? {
        return try {
            // The count persists across the retries of one refresh and is reset on success or final
            // failure, an IOException included.
            retryCount++
            val call =
                tokenRefreshService.refreshToken(
                    RefreshTokenRequest(
                        clientId = "YOUR_CLIENT_ID",
                        clientSecret = "YOUR_CLIENT_SECRET",
                        grantType = "refresh_token",
                        data = RefreshTokenRequestData(refreshToken = refreshToken),
                    ),
                )

            val res: RefreshTokenData?

            if (call.isSuccessful) {
                retryCount = 0 // reset retry count
                res =
                    RefreshTokenData(
                        call.body()!!.accessToken,
                        "Bearer",
                        call.body()!!.refreshToken,
                    )
            } else {
                // handle multiple failures

                val result =
                    if (call.code() == 401 || retryCount >= MAX_RETRY) {
                        retryCount = 0
                        null
                    } else {
                        // retry again
                        getRefreshToken(refreshToken)
                    }

                res = result
            }

            res
        } catch (e: IOException) {
            e.printStackTrace()
            retryCount = 0
            throw e
        }
    }

    suspend fun storeUserToken(
        token: String?,
        refreshToken: String?,
    ) {
        // Each key is written in its own edit. A null argument fails the String cast and throws.
        dataStoreUtils.dataStore.edit { it[PreferenceKeys.accessTokenKey] = token as String }

        dataStoreUtils.dataStore.edit { it[PreferenceKeys.refreshTokenKey] = refreshToken as String }
    }
}
