package app.auth.register

import android.view.View
import androidx.navigation.fragment.findNavController

class RegisterNavigateUpListener(
    private val fragment: RegisterFragment
) : View.OnClickListener {
    /**
     * Pops one destination off the navigation back stack.
     */
    override fun onClick(v: View) {
        fragment.findNavController().navigateUp()
    }
}
