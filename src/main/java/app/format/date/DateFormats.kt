package app.format.date

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {

  val longDateFormat = SimpleDateFormat("E, dd MMM yyyy", Locale.US)
  /**
   * KK counts hours 0-11, so 12:30 PM prints as "00:30 PM".
   */
  val time12HourFormat = SimpleDateFormat("KK:mm a", Locale.US)
  val shortDateFormat = SimpleDateFormat("dd/MM/yy", Locale.US)
  val time24HourFormat = SimpleDateFormat("HH:mm", Locale.US)

}
