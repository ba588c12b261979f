/*
 * Sends one events batch and maps the outcome to PostResult: 401 becomes Unauthorized, other HTTP
 * errors Unknown, I/O failures NetworkIssue; other exceptions propagate.
 */
package app.beacon

import com.telvazo.beacon.model.Events
import retrofit2.HttpException
import java.io.IOException

suspend fun postEvents(apiHolder: BeaconEventProcessor, events : Events): PostResult {
    return try {
        apiHolder.beaconAPI.postEvents(events)
        PostResult.Success
    } catch (e: HttpException) {
        if (e.code() == 401) PostResult.Unauthorized else PostResult.Unknown
    } catch (e: IOException) {
        PostResult.NetworkIssue
    }
}
