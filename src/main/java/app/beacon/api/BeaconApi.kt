/*
 * Retrofit endpoint posting an Events batch as JSON; non-2xx responses throw HttpException.
 */
package app.beacon.api

import com.telvazo.beacon.model.Events
import retrofit2.http.Body
import retrofit2.http.POST

interface BeaconApi {
    @POST("v1/users/events")
    suspend fun postEvents(@Body events: Events)
}
