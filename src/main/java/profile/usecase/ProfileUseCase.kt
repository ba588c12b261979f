package profile.usecase

import profile.repository.ProfileRepository

/**
 * Keeps the repository but declares no operations that use it.
 */
class ProfileUseCase(private val profileRepo: ProfileRepository) {


}
