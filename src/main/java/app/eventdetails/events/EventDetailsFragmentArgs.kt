/*
 * Navigation arguments for the event details screen, holding one required, non-null event id.
 * fromBundle turns a missing key or a null value into an IllegalArgumentException. A bundle with
 * eventId "42" gives args whose eventId is "42".
 */
package app.eventdetails.events

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailsFragmentArgs(
  val eventId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailsFragmentArgs {
      // The bundle uses this class's class loader before any value is read.
      bundle.classLoader = EventDetailsFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventDetailsFragmentArgs(__eventId)
    }
  }
}
