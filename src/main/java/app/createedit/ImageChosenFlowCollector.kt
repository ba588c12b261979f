/*
 * Mirrors the view model's chosen-image URI string into the poster UI: the name field, preview
 * visibility, the select button's icon and tint, and Glide previews. An empty string means no
 * image, so the preview is hidden and the add-image icon is shown.
 */
package app.createedit

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.collectLatest

class ImageChosenFlowCollector(val fragment: CreateOrEditEventFragment) {
    suspend fun collect() {
        // Restarts the block each time the view lifecycle reaches RESUMED and cancels it below
        // that state; collect() suspends until the lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // collectLatest cancels unfinished handling of a value as soon as a newer one arrives.
            fragment.viewModel.imageUri.collectLatest {
                val uri = Uri.parse(it)
                val context = fragment.requireContext()
                val scheme = uri.scheme
                var result: String? = null
                // Only content URIs are queried for a display name; every other scheme goes
                // straight to the path fallback.
                if (scheme == "content") {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        // use closes the cursor even if reading throws; an empty result set leaves
                        // result null.
                        cursor.use { cursor ->
                            if (cursor.moveToFirst()) {
                                result =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        }
                    }
                }
                // A URI with no path leaves result null, which is passed to setText unchanged.
                if (result == null) {
                    result = uri.path
                    // Drops everything up to the last '/': path "/a/b.jpg" becomes
                    // "b.jpg".
                    val cut = result?.lastIndexOf('/') ?: -1
                    if (cut != -1) {
                        result = result?.substring(cut + 1)
                    }
                }
                fragment.binding.posterName.setText(result)

                fragment.binding.posterPreviewRoot.visibility =
                    if (it.isNotEmpty()) View.VISIBLE else View.GONE

                // An empty string gives the add-image icon tinted white; otherwise the button
                // shows the delete icon with a fixed hex tint.
                fragment.binding.posterSelectButton.setImageResource(if (it.isEmpty()) R.drawable.ic_multimedia_16_add_image else R.drawable.ic_actions_16_delete)
                fragment.binding.posterSelectButton.imageTintList =
                    if (it.isNotEmpty()) ColorStateList.valueOf(Color.parseColor("#ea001f")) else ColorStateList.valueOf(
                        (ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        ))
                    )

                // The same URI is center-cropped into both posterImage and posterBackground. For
                // an empty string nothing is loaded or cleared.
                if (it.isNotEmpty()) {
                    val imageUri = Uri.parse(it)
                    Glide.with(fragment.requireContext()).load(imageUri).centerCrop()
                        .into(fragment.posterBinding.posterImage)
                    Glide.with(fragment.requireContext()).load(imageUri).centerCrop()
                        .into(fragment.posterBinding.posterBackground)
                }
            }
        }
    }
}
