package profile.usecase

import profile.repository.ProfileRepository

/**
 * Hands the repository to the screens, which call it directly.
 */
class ProfileUseCase(val repository: ProfileRepository) {


}
