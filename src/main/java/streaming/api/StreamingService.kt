/*
 * Declares the Retrofit endpoints that start and stop an event's stream, with the event identifier
 * substituted into the URL path.
 */
package streaming.api

import com.valmelin.android.streaming.domain.models.StartStreamingRequestBody
import com.valmelin.android.streaming.domain.models.StartStreamingResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both calls are suspend functions that return the raw Response, so callers must check the status
 * themselves. The stop call carries no response body.
 */
interface StreamingService {

    //start event
    @POST("/valmelin/performer/api/v1/events/{identifier}/start")
    suspend fun startStreaming(
        @Path("identifier") identifier: String,
        @Body body: StartStreamingRequestBody
    ) : Response<StartStreamingResponse>

    //stop event
    @POST("/valmelin/performer/api/v1/events/{identifier}/stop")
    suspend fun stopStreaming(
        @Path("identifier") identifier: String,
    ) : Response<Void>
}
