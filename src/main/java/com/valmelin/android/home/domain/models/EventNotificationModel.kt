/*
 * Holds one scheduled event notification as JSON-serializable data; the notification worker
 * decodes it from its work input.
 */
package com.valmelin.android.home.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class EventNotificationModel(
    val id: String,
    val title: String,
    val description: String,
    val timeInSeconds: Long,
    val notificationChannel: String,
    val deepLink: String
)
