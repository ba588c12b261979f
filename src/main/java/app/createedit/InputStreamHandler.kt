package app.createedit

import androidx.lifecycle.lifecycleScope
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import java.io.InputStream

/**
 * Passes each received stream to uploadImageFromUrlCoroutine through the fragment's
 * viewLifecycleOwner lifecycleScope, which hands the uploaded URL to callback.
 */
class InputStreamHandler(
    val fragment: CreateOrEditEventFragment,
    val callback: (String) -> Unit,
    val name: String
) : (InputStream) -> Unit {
    override fun invoke(inputStream: InputStream) {
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            uploadImageFromUrlCoroutine(this@InputStreamHandler, inputStream)
        }
    }
}
