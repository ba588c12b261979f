/*
 * Custom view for a denied-permission dialog. It inflates its layout as its single child, binds
 * seven required views and forwards the two button clicks to a replaceable callback.
 * setPermissionDeniedType fills the title, description, illustration and both button labels from
 * one PermissionDeniedType, so a single view can show either variant.
 */
package app.permissiondialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.permissiondialog.callback.PermissionDialogCallback
import app.ui.binding.IllustrationDialogBinding
import com.valmelin.android.R

class PermissionDeniedDialogView @JvmOverloads constructor(
    c: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(c, set, defStyleAttr) {

    private val binding: IllustrationDialogBinding
    var listener: PermissionDialogCallback? = null

    init {
        // Inflating with attachToRoot set to false and then calling addView keeps the inflated
        // root as the only child of this FrameLayout.
        val parentView = LayoutInflater.from(context).inflate(R.layout.permission_denied_dialog_view,
            this, false)
        addView(parentView)

        // The arguments are positional, so each ID must line up with its binding property. The
        // dismiss button becomes secondaryButton and the CTA button becomes primaryButton, which
        // the click listeners and label setters below rely on. A missing ID throws from
        // requireView with the resource name.
        binding = IllustrationDialogBinding(
            parentView as ConstraintLayout,
            parentView.requireView(R.id.permission_dialog_cta_button),
            parentView.requireView(R.id.permission_dialog_description),
            parentView.requireView(R.id.permission_dialog_dismiss_button),
            parentView.requireView(R.id.permission_dialog_halfway_guide),
            parentView.requireView(R.id.permission_dialog_illust_view),
            parentView.requireView(R.id.permission_dialog_title)
        )
        // Because of the safe call, clicks do nothing until a callback is set, either directly
        // through listener or through setPermissionDialogInterface.
        binding.secondaryButton.setOnClickListener {
            listener?.onDismissClicked()
        }
        binding.primaryButton.setOnClickListener {
            listener?.onCtaClicked()
        }
    }

    fun setPermissionDialogInterface(permissionDialogInterfaceImpl: PermissionDialogCallback) {
        listener = permissionDialogInterfaceImpl
    }

    fun setPermissionDeniedType(type: PermissionDeniedType) {
        binding.apply {
            titleText.setText(type.titleResId)
            descriptionText.setText(type.descriptionResId)
            illustrationView.setIllustration(type.illustration)
            secondaryButton.text =
                context.getString(type.dismissButtonTextResId)
            primaryButton.text =
                context.getString(type.ctaButtonTextResId)
        }
    }

}

// Looks up a child view the layout must contain; fails with the resource name if it is missing.
private fun <T : View> View.requireView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(id)
    )
