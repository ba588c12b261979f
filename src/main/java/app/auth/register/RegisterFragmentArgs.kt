/*
 * Typed navigation arguments for the register screen, carrying the phone number. fromBundle needs
 * the "phone" key to be present with a non-null string and throws IllegalArgumentException
 * otherwise. The bundle's class loader is set before anything is read from it.
 */
package app.auth.register

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterFragmentArgs(
    val phone: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            bundle.setClassLoader(RegisterFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val phone = bundle.getString("phone")
                ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            return RegisterFragmentArgs(phone)
        }
    }
}
