package app.createedit

import androidx.lifecycle.lifecycleScope
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import java.io.InputStream

/**
 * Passes each received stream to parentViewModel.getEventImage through the fragment's
 * viewLifecycleOwner lifecycleScope.
 */
class InputStreamHandler(
    private val fragment: CreateOrEditEventFragment,
    private val callback: (String) -> Unit,
    private val name: String
) : (InputStream) -> Unit {
    override fun invoke(inputStream: InputStream) {
        fragment.viewLifecycleOwner.lifecycleScope.j {
            fragment.parentViewModel.getEventImage(inputStream)
        }
    }
}
