/*
 * Performs the same repository upload as the fragment extension, but takes its fragment, name and
 * callback from an InputStreamHandler. It also takes a stream that cannot be null. Empty shows the
 * fragment's loader, and Success hides it and forwards a String URL to the handler's callback.
 * Failure hides the loader and shows an error dialog whose action calls downloadPosterImage with
 * the handler's name and callback.
 */
package app.createedit

import androidx.core.view.isVisible
import app.result.model.Result
import com.valmelin.android.R
import kotlinx.coroutines.flow.collect
import java.io.InputStream

/**
 * Called from [com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment.uploadImageFromUrl].
 */
suspend fun uploadImageFromUrlCoroutine(
    request: InputStreamHandler,
    inputStream: InputStream
) {
    // run makes the handler the receiver, so fragment, callback and name below all come from
    // request.
    request.run {
        fragment.viewModel.createOrEditEventRepoUseCase.repository
            .uploadImage(inputStream).collect { result ->
                when (result) {
                    is Result.Empty -> {
                        fragment.binding.loaderLayout.root.isVisible = true
                    }
                    is Result.Success -> {
                        // Any Success value that is not a String is dropped, and the callback is
                        // not called.
                        fragment.binding.loaderLayout.root.isVisible = false
                        (result.value as? String)?.let { url -> callback(url) }
                    }
                    is Result.Failure -> {
                        fragment.binding.loaderLayout.root.isVisible = false
                        fragment.showErrorDialog(
                            titleStringResId = R.string.upload_image_failure_title,
                            descStringResId = R.string.upload_image_failure_desc
                        ) {
                            // The dialog block reuses the handler's name and callback, so a later
                            // result reaches the same callback.
                            fragment.downloadPosterImage(name, callback)
                        }
                    }
                }
            }
    }
}
