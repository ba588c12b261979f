/*
 * Shared SimpleDateFormat instances for long dates, short dates, and 12-hour and 24-hour times.
 */
package app.format.date

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {

  /**
   * Locale.US keeps day, month and AM/PM names in English whatever the device locale.
   */
  val longDateFormat = SimpleDateFormat("E, dd MMM yyyy", Locale.US)
  val time12HourFormat = SimpleDateFormat("hh:mm a", Locale.US)
  val shortDateFormat = SimpleDateFormat("dd/MM/yy", Locale.US)
  val time24HourFormat = SimpleDateFormat("HH:mm", Locale.US)

}
