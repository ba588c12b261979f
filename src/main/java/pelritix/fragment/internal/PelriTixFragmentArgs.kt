/*
 * Builds the fragment's arguments from a navigation Bundle. It holds one required payoutNumber
 * string and fails with IllegalArgumentException when the key is absent or null.
 */
package pelritix.fragment.internal

import android.os.Bundle
import androidx.navigation.NavArgs

data class PelriTixFragmentArgs @Suppress("unused") constructor(
    val payoutNumber: String
) : NavArgs {

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelriTixFragmentArgs {
            // The bundle's class loader is set before any read so that values unparcel with this
            // class's loader.
            bundle.classLoader = PelriTixFragmentArgs::class.java.classLoader
            val __payoutNumber : String?
            if (bundle.containsKey("payoutNumber")) {
                __payoutNumber = bundle.getString("payoutNumber")
                // A key that is present but holds null is rejected separately from a missing key.
                if (__payoutNumber == null) {
                    throw IllegalArgumentException("Argument \"payoutNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payoutNumber\" is missing and does not have an android:defaultValue")
            }
            return PelriTixFragmentArgs(__payoutNumber)
        }
    }
}
