package profile.repository

import app.result.model.Result
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

interface ProfileRepository {
    fun observeProfile(): Flow<Result>
    fun loadProfile(profileFile: InputStream): Flow<Result>
    fun observeCachedProfile(): Flow<Result>
    /**
     * The only one-shot call; every other method returns a Flow of Result.
     */
    suspend fun fetchProfile(): Result
    fun fetchProfileWithTokens(
        accessToken: String,
        refreshToken: String,
        idToken: String
    ): Flow<Result>
}
