/*
 * Uploads a poster image from a picked stream through the repository and hands the resulting URL
 * to setPosterUrl. A null stream makes the function return at once, without calling the repository
 * or changing the UI. Loader visibility follows the flow's results: Empty shows it, while Success
 * and Failure hide it. A failure opens an error dialog whose action calls openPosterStream with
 * the same callback.
 */
package app.createedit

import androidx.core.view.isVisible
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.collect
import java.io.InputStream

/**
 * Called from [CreateOrEditEventFragment.uploadImage].
 */
suspend fun CreateOrEditEventFragment.uploadImageCoroutine(
    inputStream: InputStream?,
    setPosterUrl: (url: String) -> Unit
) {
    // The null check covers the whole upload, so a missing stream produces no loader, dialog or
    // callback.
    inputStream?.let {
        viewModel.createOrEditEventRepoUseCase.repository.uploadImage(inputStream).collect { result ->
            when (result) {
                is Result.Empty -> {
                    binding.loaderLayout.root.isVisible = true
                }
                is Result.Success -> {
                    // A Success whose value is not a String hides the loader but never calls
                    // setPosterUrl.
                    binding.loaderLayout.root.isVisible = false
                    (result.value as? String)?.let { url -> setPosterUrl(url) }
                }
                is Result.Failure -> {
                    binding.loaderLayout.root.isVisible = false
                    showErrorDialog(
                        titleStringResId = R.string.upload_image_failure_title,
                        descStringResId = R.string.upload_image_failure_desc
                    ) {
                        // The dialog's block passes the original callback on, so a later
                        // successful upload still reaches the same setter.
                        openPosterStream(setPosterUrl)
                    }
                }
            }
        }
    }
}
