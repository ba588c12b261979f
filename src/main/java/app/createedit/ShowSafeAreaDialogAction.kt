/*
 * Builds and shows a safe-area explanation dialog over the fragment's activity. It fills an image
 * error dialog view with a title, a description and button text, and loads the fragment's sample
 * poster as the illustration. It then wraps the view in an expanded card attached to the
 * activity's content view. The card is stored in the fragment's cachedDialogTracker before it is
 * shown, and the dialog's button runs CancelJobAction for the same fragment.
 */
package app.createedit

import android.view.View
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import app.ui.dialog.GlideImageErrorDialogView
import app.ui.dialog.GlideImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmelin.android.R
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class ShowSafeAreaDialogAction(private val fragment: CreateOrEditEventFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Inside this inner with, members of the dialog view take precedence over fragment
            // members with the same name. Anything the view lacks resolves to the fragment.
            with(
                GlideImageErrorDialogView(
                    requireActivity()
                )
            ) {
                val dialogTitle = getString(R.string.safe_area_dialog_title)
                val dialogDescription = getString(R.string.safe_area_dialog_desc)
                val illustrationUrl = samplePosterUrl
                val ctaText = getString(R.string.okay)
                binding.errorDialogTitle.text = dialogTitle
                binding.errorDialogDescription.text = dialogDescription
                if (ctaText.isNotEmpty()) {
                    binding.errorDialogButton.text = ctaText
                }
                // An empty poster URL skips Glide, hides the illustration and shows the shimmer
                // placeholder in its place.
                if (illustrationUrl.isEmpty()) {
                    binding.errorDialogIllustView.visibility = View.GONE
                    binding.errorDialogIllustViewShimmer.visibility = View.VISIBLE
                } else {
                    val glideListener = GlideImageLoadListener(
                        this
                    )
                    Glide.with(context).load(illustrationUrl)
                        .diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        ).listener(glideListener)
                        .into(binding.errorDialogIllustView)
                }
                // Makes links in the description text clickable.
                binding.errorDialogDescription.movementMethod = LinkMovementMethod.getInstance()
                setCTAClickListener(CancelJobAction(fragment))
                val container: ViewGroup = requireActivity().findViewById(android.R.id.content)
                val session = AlohaCard(ExpandedCard(this, container))
                cachedDialogTracker = session
                session.show()
            }
        }
    }
}
