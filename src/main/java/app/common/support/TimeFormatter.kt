package app.common.support

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats instants for analytics properties, e.g. "2024-03-07 19:30:00" in the device's zone.
 */
object TimeFormatter {
    fun formatTime(timeInMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(timeInMillis))
}
