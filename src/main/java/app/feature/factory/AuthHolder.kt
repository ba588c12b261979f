package app.feature.factory

import auth.repository.AuthRepository

/**
 * Adds no members of its own; the auth view model calls the repository through it.
 */
class AuthHolder(val authRepository: AuthRepository)
