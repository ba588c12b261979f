/*
 * Retrofit endpoints for login: request a login, exchange it for a token, and delete a token. Each
 * call suspends and returns the raw Response, so callers check status and body themselves.
 */
package app.auth.api

import com.valmelin.android.auth.repo.models.login.LoginRequest
import com.valmelin.android.auth.repo.models.login.LoginResponse
import com.valmelin.android.auth.repo.models.token.TokenRequest
import com.valmelin.android.auth.repo.models.token.TokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    @POST("goid/login/request")
    suspend fun requestLogin(@Body loginRequest: LoginRequest): Response<LoginResponse>

    @POST("goid/token")
    suspend fun createToken(@Body tokenRequest: TokenRequest): Response<TokenResponse>

    /**
     * Deletion sends the client name, secret and token as headers, not as a body.
     */
    @DELETE("goid/token")
    suspend fun deleteToken(
        @Header("X-ClientName") clientName: String,
        @Header("X-ClientSecret") clientSecret: String,
        @Header("Authorization") token: String,
    ): Response<Void>
}
