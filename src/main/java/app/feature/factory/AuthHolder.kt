package app.feature.factory

import auth.repository.AuthRepository

/**
 * Keeps the repository private and adds no members of its own.
 */
class AuthHolder(private val authRepository: AuthRepository)
