/*
 * Defines profile data access. Most operations are flows of Result values, and one is a one-shot
 * suspend fetch.
 */
package profile.repository

import app.result.model.Result
import com.valmelin.android.data.models.profile.PerformerProfileModel
import com.valmelin.android.data.models.profile.ProfileModel
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

interface ProfileRepository {
    fun performerProfileFlow(): Flow<Result<PerformerProfileModel?>>
    fun putProfilePerformerPicture(picture: InputStream): Flow<Result<String?>>
    fun profileFlow(): Flow<Result<ProfileModel?>>
    /**
     * Unlike profileFlow, this returns a single result instead of a stream.
     */
    suspend fun fetchProfile(): Result<ProfileModel?>
    fun putProfilePerformer(
        fullName: String,
        username: String,
        about: String
    ): Flow<Result<String?>>
}
