/*
 * Handles a click by popping the fragment's navigation back stack to return to the previous
 * destination, ignoring which view was clicked.
 */
package pelritix.fragment.internal

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valmelin.android.home.presentation.myaccount.pelritix.fragment.PelriTixFragment

class BackClickListener(val fragment: PelriTixFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().popBackStack()
    }
}
