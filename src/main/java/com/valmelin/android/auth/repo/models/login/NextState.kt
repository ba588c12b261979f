/*
 * State that follows login, given as a state string and a timer in seconds.
 */
package com.valmelin.android.auth.repo.models.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable so it can be nested inside the parcelized LoginResponseData.
 */
@Serializable
@Parcelize
data class NextState(
    val state: String,
    @SerialName("timer_in_seconds") val timerInSeconds: Int
) : Parcelable
