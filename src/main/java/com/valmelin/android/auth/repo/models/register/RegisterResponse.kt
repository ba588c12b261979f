package com.valmelin.android.auth.repo.models.register

import kotlinx.serialization.Serializable

/**
 * A successful registration is only acknowledged; the app reads nothing from the body and loads
 * the new profile afterwards.
 */
@Serializable
class RegisterResponse
