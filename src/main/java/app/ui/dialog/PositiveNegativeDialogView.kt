/*
 * A FrameLayout for a dialog with a title, a description and two buttons; setContent fills the
 * text, and separate setters give each button its label and click action, in any order.
 */
package app.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.spot.illustration.SpotIllustration
import app.ui.binding.IllustrationDialogBinding

class PositiveNegativeDialogView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(c, attrs, defStyle) {

    /**
     * Attached to this view, so the inflated layout becomes its child.
     */
    internal val binding = IllustrationDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setContent(
        title: String,
        description: String,
        illustration: SpotIllustration? = null,
    ) {
        binding.titleText.text = title
        binding.descriptionText.text = description

        // The illustration view is always hidden; the illustration argument is not shown.
        binding.illustrationView.visibility = View.GONE
    }

    fun setPositiveButtonText(text: String) {
        binding.primaryButton.text = text
    }

    /**
     * The secondary button serves as the negative choice and the primary button as the positive
     * one.
     */
    fun setNegativeButtonText(text: String,) {
        binding.secondaryButton.text = text
    }

    fun setNegativeButtonClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener for that button.
        binding.secondaryButton.setOnClickListener { listener() }
    }

    fun setPositiveButtonClickListener(listener: () -> Unit) {
        binding.primaryButton.setOnClickListener { listener() }
    }

}
