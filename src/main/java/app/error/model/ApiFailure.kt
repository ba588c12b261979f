/*
 * Holds a failure's status code, message and decoded APIError; fromResponse builds it from a raw
 * error body.
 */
package app.error.model

import com.valmelin.android.data.models.APIError
import com.valmelin.android.data.models.Errors
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class ApiFailure(val code: Int, val message: String, val error: APIError?) {
  companion object {

    fun fromResponse(
      code: Int,
      message: String?,
      errorBody: String?,
      json: Json
    ): ApiFailure {
      val error: APIError = try {
        // A null body yields a default APIError. A body that fails to decode is logged and yields
        // APIError(false, …) holding one default Errors.
        errorBody?.let {
          json.decodeFromString(
            APIError.serializer(),
            it
          )
        } ?: APIError()
      } catch (e: SerializationException) {
        Timber.e("Can't map error to Errors class. Should not happen")
        APIError(false, arrayListOf(Errors()))
      }

      // A null message becomes "Unknown".
      return ApiFailure(code, message ?: "Unknown", error)
    }
  }
}
