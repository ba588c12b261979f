/*
 * Retrofit endpoint that registers a new user, posting the request body and returning the raw
 * Response for the caller to inspect.
 */
package app.auth.api

import com.valmelin.android.auth.repo.models.register.RegisterRequest
import com.valmelin.android.auth.repo.models.register.RegisterResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterApi {
    @POST("universe/v1/user/pugc")
    suspend fun registerUser(
        @Body registerRequest: RegisterRequest
    ): Response<RegisterResponse>
}
