/*
 * A FrameLayout holding the image error dialog layout; its binding is internal so
 * GlideImageLoadListener can swap the shimmer placeholder for the loaded illustration.
 */
package app.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.GlideImageErrorDialogViewBinding

class GlideImageErrorDialogView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(c, attrs, defStyle) {

    internal val binding = GlideImageErrorDialogViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCTAClickListener(listener: () -> Unit) {
        // Replaces any earlier listener.
        binding.errorDialogButton.setOnClickListener { listener() }
    }
}
