package app.notification

import app.common.support.PreferencesHolder

/**
 * Stores a newly obtained notification id under "id" in the notification payload.
 */
class AddIntegerNotificationIdContinuation(
    val context: PreferencesHolder,
) {
    /**
     * Writes into the shared NotificationUtils.payload instead of returning the new id.
     */
    suspend operator fun invoke() {
        val payload = NotificationUtils.payload
        payload.put("id", NotificationUtils.getNewNotificationId(context))
    }
}
