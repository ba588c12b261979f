/*
 * Pops the fragment's navigation back stack when the attached view is clicked, returning to the
 * previous destination.
 */
package app.eventreport.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valmelin.android.home.presentation.myaccount.eventreport.fragment.EventReportFragment

internal class BackClickListener(private val fragment : EventReportFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }
}
