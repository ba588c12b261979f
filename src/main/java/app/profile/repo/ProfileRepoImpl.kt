/*
 * Wraps ProfileApi calls for profile and performer-profile data into Result values. Each flow
 * method first emits Result.Empty, then Success with the response body's data or Failure from
 * mapError. Each flow runs its upstream on Dispatchers.IO and turns any thrown exception into
 * Failure(ProfileState.Loading). fetchProfile makes the same profile request as a single suspend
 * call. mapError checks the error body for an API error code first and falls back to the HTTP
 * status.
 */
package app.profile.repo

import app.error.model.ApiFailure
import app.result.model.Result
import com.valmelin.android.data.models.profile.EditProfileRequest
import com.valmelin.android.data.models.profile.PerformerProfileModel
import com.valmelin.android.data.models.profile.ProfileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import profile.api.ProfileApi
import profile.repository.ProfileRepository
import profile.state.ProfileState
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * json is used only by mapError, which passes it to ApiFailure.fromResponse.
 */
class ProfileRepoImpl(
    private val json: Json,
    private val profileService: ProfileApi,
) : ProfileRepository {
    override fun performerProfileFlow(): Flow<Result<PerformerProfileModel?>> =
        flow {
            // Empty is always the first value, sent before the request starts; one Success or
            // Failure follows.
            emit(Result.Empty)
            profileService.getPerformerProfile().run {
                if (isSuccessful) {
                    // A successful response with no body gives Success(null), not a failure.
                    emit(Result.Success(this.body()?.data))
                } else {
                    emit(Result.Failure(mapError(this)))
                }
            }
        }
            .catch {
                // An exception thrown upstream, from the network or from parsing, becomes
                // Failure(Loading), and the exception itself is dropped.
                emit(Result.Failure(ProfileState.Loading))
            }
            .flowOn(Dispatchers.IO)

    override fun putProfilePerformerPicture(picture: InputStream): Flow<Result<String?>> =
        flow {
            emit(Result.Empty)
            // The whole stream is read into memory and sent as one octet-stream body; the stream
            // is not closed here.
            val binaryPicture = picture.readBytes()
            val requestBody = binaryPicture.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            profileService.updateProfilePicture(requestBody).run {
                if (isSuccessful) {
                    emit(Result.Success(this.body()?.data))
                } else {
                    emit(Result.Failure(mapError(this)))
                }
            }
        }
            .catch {
                emit(Result.Failure(ProfileState.Loading))
            }
            .flowOn(Dispatchers.IO)

    override fun profileFlow(): Flow<Result<ProfileModel?>> =
        flow {
            emit(Result.Empty)
            profileService.getProfile().run {
                if (isSuccessful) {
                    // The profile sits one level deeper than the performer data, so a null at
                    // either level gives Success(null).
                    emit(Result.Success(this.body()?.data?.profile))
                } else {
                    emit(Result.Failure(mapError(this)))
                }
            }
        }
            .catch {
                emit(Result.Failure(ProfileState.Loading))
            }
            .flowOn(Dispatchers.IO)

    /**
     * Only IOException and its subclasses map to Failure(Loading); any other exception reaches the
     * caller.
     */
    override suspend fun fetchProfile(): Result<ProfileModel?> =
        try {
            profileService.getProfile().run {
                if (isSuccessful) {
                    Result.Success(this.body()?.data?.profile)
                } else {
                    Result.Failure(mapError(this))
                }
            }
        } catch (ne: UnknownHostException) {
            Result.Failure(ProfileState.Loading)
        } catch (ste: SocketTimeoutException) {
            Result.Failure(ProfileState.Loading)
        } catch (e: IOException) {
            Result.Failure(ProfileState.Loading)
        }

    override fun putProfilePerformer(
        fullName: String,
        username: String,
        about: String,
    ): Flow<Result<String?>> =
        flow {
            emit(Result.Empty)
            val request =
                EditProfileRequest(
                    displayName = fullName,
                    username = username,
                    about = about,
                )

            profileService.updatePerformerProfile(request).run {
                if (isSuccessful) {
                    emit(Result.Success(this.body()?.data))
                } else {
                    emit(Result.Failure(mapError(this)))
                }
            }
        }
            .catch {
                emit(Result.Failure(ProfileState.Loading))
            }
            .flowOn(Dispatchers.IO)

    fun <T> mapError(response: Response<T>): ProfileState {
        // A response's error body can be read only once, so it is read here and shared by
        // ApiFailure and the code lookup.
        val responseError = response.errorBody()?.string()
        val apiError =
            ApiFailure.fromResponse(
                code = response.code(),
                message = response.message(),
                errorBody = responseError,
                json = json,
            )
        return try {
            // Expects a body shaped like {"error":{"code":...}}; a missing key or non-JSON text
            // throws JSONException.
            val registerErrorCode = JSONObject(responseError!!).getJSONObject("error").getString("code")

            when (registerErrorCode) {
                "GP_PERF401" -> {
                    ProfileState.UsernameAlreadyExistError(apiError)
                }

                else -> {
                    // Throwing JSONException sends unknown codes to the same status fallback as
                    // unparsable bodies.
                    throw JSONException("$registerErrorCode is invalid registerErrorCode")
                }
            }
        } catch (jsonEx: JSONException) {
            Timber.d(jsonEx)
            // For example, a 503 with no recognised code gives ProfileUnavailableError, while a
            // GP_PERF401 code takes precedence over any status.
            when (response.code()) {
                401 -> ProfileState.TokenExpiredError(apiError)
                503 -> ProfileState.ProfileUnavailableError(apiError)
                else -> {
                    ProfileState.UndeterminedError(apiError)
                }
            }
        }
    }

    companion object
}
