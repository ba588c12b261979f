/*
 * A FrameLayout that inflates the common error dialog layout into itself; callers fill it through
 * setContent and attach the button action through setCTAClickListener.
 */
package app.ui.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.spot.illustration.SpotIllustration
import app.ui.binding.CommonErrorDialogBinding

class CommonErrorDialogView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(c, attrs, defStyle) {

    private val binding = CommonErrorDialogBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(
        title: String,
        description: CharSequence,
        illustration: SpotIllustration? = null,
        ctaText: String = "",
    ) {
        binding.errorDialogTitle.text = title
        binding.errorDialogDescription.text = description
        // An empty ctaText keeps whatever text the button already has from the layout.
        if (ctaText.isNotEmpty()) {
            binding.button.text = ctaText
        }

        if (illustration == null) binding.errorDialogIllustView.visibility = View.GONE else binding.errorDialogIllustView.setIllustration(
            illustration
        )

        // Lets ClickableSpans in the description receive taps; taking a CharSequence rather than a
        // String keeps those spans intact.
        binding.errorDialogDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setCTAClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener.
        binding.button.setOnClickListener { listener() }
    }
}
