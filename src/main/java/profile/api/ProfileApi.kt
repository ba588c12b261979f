/*
 * Declares Retrofit suspend endpoints that read the signed-in user's profile and read or update
 * the performer profile and its picture. Each call returns the raw Response, so callers check the
 * HTTP status and unwrap the body themselves. The performer calls wrap their payload in
 * OlderGenericResponse.
 */
package profile.api

import com.valmelin.android.data.models.generic.OlderGenericResponse
import com.valmelin.android.data.models.profile.EditProfileRequest
import com.valmelin.android.data.models.profile.PerformerProfileModel
import com.valmelin.android.data.models.profile.ProfileSuperModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * Retrofit generates the implementation, and the leading slash in each path resolves it against
 * the host root of the base URL.
 */
interface ProfileApi {

    /**
     * Retrieve the user's profile
     */
    @GET("/universe/v1/profile")
    suspend fun getProfile(): Response<ProfileSuperModel>

    /**
     * Retrieve the performer's profile
     */
    @GET("/universe/v1/performer/profile")
    suspend fun getPerformerProfile(): Response<OlderGenericResponse<PerformerProfileModel>>

    /**
     * Update the performer's profile
     */
    @PUT("/universe/v1/performer/profile")
    suspend fun updatePerformerProfile(@Body request: EditProfileRequest): Response<OlderGenericResponse<String>>

    /**
     * Update the performer's profile picture
     */
    @PUT("/universe/v1/performer/profile_picture")
    suspend fun updateProfilePicture(@Body body: RequestBody): Response<OlderGenericResponse<String>>
}
