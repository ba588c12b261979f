package app.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.spot.illustration.SpotIllustration
import app.ui.binding.PositiveNegativeDialogViewBinding

class PositiveNegativeDialogView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(c, null, defStyle) {

    /**
     * Internal, so code in the same module can reach the views beyond these setters.
     */
    internal val binding = PositiveNegativeDialogViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Title and description are plain strings; unlike CommonErrorDialogView, no links are made
     * clickable here.
     */
    fun setContent(
        title: String,
        description: String,
        illustration: SpotIllustration? = null,
    ) {
        binding.dialogTitle.text = title
        binding.dialogDescription.text = description

        // The illustration view is always hidden; the illustration argument is not shown.
        binding.dialogIllustView.visibility = View.GONE
    }

    fun setPositiveButtonText(text: String) {
        binding.dialogPositiveButton.text = text
    }

    fun setNegativeButtonText(text: String,) {
        binding.dialogNegativeButton.text = text
    }

    /**
     * Setting a listener replaces any earlier one on that button.
     */
    fun setNegativeButtonClickListener(listener: () -> Unit) {
        binding.dialogNegativeButton.setOnClickListener { listener() }
    }

    fun setPositiveButtonClickListener(listener: () -> Unit) {
        binding.dialogPositiveButton.setOnClickListener { listener() }
    }

}
