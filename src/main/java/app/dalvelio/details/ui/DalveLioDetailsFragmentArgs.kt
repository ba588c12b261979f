/*
 * Rebuilds the details screen's two required string arguments from a navigation Bundle. It throws
 * IllegalArgumentException when either key is absent or holds null, so a screen never gets a
 * partial argument set.
 */
package app.dalvelio.details.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DalveLioDetailsFragmentArgs(
    val periodId: String,
    val source: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalveLioDetailsFragmentArgs {
            // The bundle's class loader is set to this class's own loader before any value is read
            // from it.
            bundle.classLoader = DalveLioDetailsFragmentArgs::class.java.classLoader
            // periodId is checked before source, so a bundle missing both keys reports only
            // periodId.
            return if (bundle.containsKey("periodId")) {
                val periodId = bundle.getString("periodId")
                // A key that is present but mapped to null gets its own message, separate from the
                // missing-key case.
                if (periodId == null) {
                    throw IllegalArgumentException("Argument \"periodId\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("source")) {
                    val source = bundle.getString("source")
                    if (source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                    DalveLioDetailsFragmentArgs(periodId, source)
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"periodId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
