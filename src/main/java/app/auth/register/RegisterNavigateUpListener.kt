/*
 * Click listener that calls navigateUp on the register fragment's nav controller, whatever view
 * was clicked.
 */
package app.auth.register

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valmelin.android.auth.ui.fragment.RegisterFragment

class RegisterNavigateUpListener(
    private val fragment: RegisterFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigateUp()
    }
}
