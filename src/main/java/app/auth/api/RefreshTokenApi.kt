/*
 * Retrofit endpoint for refreshing a token; the leading slash makes Retrofit resolve the path from
 * the host root, ignoring any base-URL path.
 */
package app.auth.api

import com.valmelin.android.auth.repo.models.refresh.RefreshTokenRequest
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {
    @POST("/goid/token")
    suspend fun refreshToken(
        @Body refreshToken: RefreshTokenRequest
    ): Response<RefreshTokenResponse>
}
