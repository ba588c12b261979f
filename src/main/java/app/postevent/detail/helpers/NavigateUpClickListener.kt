/*
 * Click listener that goes back one step through the fragment's NavController; the clicked view is
 * ignored.
 */
package app.postevent.detail.helpers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valmelin.android.home.presentation.myaccount.posteventdetail.fragment.PostEventDetailFragment

internal class NavigateUpClickListener(
    private val fragment: PostEventDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
