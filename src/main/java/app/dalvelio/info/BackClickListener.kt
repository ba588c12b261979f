/*
 * Navigates the given fragment up its navigation stack on any click, whichever view reports it.
 */
package app.dalvelio.info

import android.view.View
import com.valmelin.android.home.presentation.dalvelio.info.DalveLioInfoFragment
import androidx.navigation.fragment.findNavController

class BackClickListener(private val fragment: DalveLioInfoFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
