/*
 * Navigation arguments for the post-event detail screen, holding the one required event id read
 * from a Bundle.
 */
package app.postevent.detail.helpers

import android.os.Bundle
import androidx.navigation.NavArgs

data class PostEventDetailFragmentArgs(
    val eventId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostEventDetailFragmentArgs {
            bundle.classLoader = PostEventDetailFragmentArgs::class.java.classLoader
            val __eventId: String
            // The key must be present and hold a non-null string; a missing key or a null value
            // both throw IllegalArgumentException.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getString("event_id") ?: throw IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            return PostEventDetailFragmentArgs(__eventId)
        }
    }
}
