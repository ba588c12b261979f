package profile.state

import app.error.model.ApiFailure

/**
 * All possible states during retrieving authenticated user's profile.
 */
sealed class ProfileState {
    /**
     * Loading state
     */
    object Loading : ProfileState()

    /**
     * API error as a result of trying to fetch the profile of user that is not a performer
     */
    data class NonPerformerError(val phoneNumberToRegister: String) : ProfileState()

    /**
     * API error as a result of trying to fetch the profile of an unaccepted applicant
     */
    data class ProfileUnavailableError(val error: ApiFailure) : ProfileState()

    /**
     * API token expired and cannot be refreshed
     */
    data class TokenExpiredError(val error: ApiFailure) : ProfileState()

    /**
     * API undetermined error when trying to fetch the profile
     */
    data class UndeterminedError(val error: ApiFailure) : ProfileState()

    /**
     * API username not available name error
     */
    data class UsernameAlreadyExistError(val error: ApiFailure) : ProfileState()
}
