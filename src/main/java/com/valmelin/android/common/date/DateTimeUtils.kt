package com.valmelin.android.common.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * ISO 8601 with the device's zone offset, e.g. "2024-03-07T19:30:00+07:00"; this is the form
     * the events API takes for an event's start time.
     */
    fun formatDateTime(timeInMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(timeInMillis))
}
