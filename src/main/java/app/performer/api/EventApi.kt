/*
 * Declares Retrofit calls that create, update and cancel a performer's event, fetch the genre list
 * and upload an image. Each is a suspend function returning a Retrofit Response, so HTTP error
 * codes come back for the caller to inspect rather than being thrown.
 */
package app.performer.api

import com.valmelin.android.data.models.createedit.EventParamsObject
import com.valmelin.android.data.models.createedit.GenreDataWrapper
import com.valmelin.android.data.models.createedit.ImageUploadResultWrapper
import com.valmelin.android.data.models.details.DetailModel
import com.valmelin.android.data.models.generic.GenericResponse
import com.valmelin.android.data.models.generic.OlderGenericResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.GET

interface EventApi {

    /**
     * Paths with a leading slash resolve from the host root of the base URL and drop any path the
     * base URL carries.
     */
    @POST("/valmelin/performer/api/v1/events")
    suspend fun createEvent(
        @Body params: EventParamsObject
    ): Response<GenericResponse<DetailModel>>

    @PUT("/valmelin/performer/api/v1/events/{eventId}")
    suspend fun updateEvent(
        @Path("eventId") eventId: String,
        @Body params: EventParamsObject
    ): Response<GenericResponse<DetailModel>>

    @POST("/valmelin/performer/api/v1/events/{eventId}/cancel")
    suspend fun cancelEvent(
        @Path("eventId") eventId: String
    ): Response<GenericResponse<DetailModel>>

    @GET("/universe/v1/events/genres")
    suspend fun getGenres(): Response<OlderGenericResponse<GenreDataWrapper>>

    /**
     * The RequestBody goes out as the caller built it, content type included, without passing
     * through a converter.
     */
    @POST("/valmelin/performer/api/v1/events/upload")
    suspend fun uploadImage(
        @Body body: RequestBody
    ): Response<ImageUploadResultWrapper>
}
