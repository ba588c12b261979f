/*
 * Posts the card's dismissal 50 ms ahead. While that waits, it shrinks and fades out the dismiss
 * button, if a dismissButtonHelper exists.
 */
package aloha.card

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obvaria.asphalt.aloha.button.AlohaCircularButton
import com.valmelin.android.R

/**
 * Schedules the collapse after 50ms, then hides the dismiss button.
 */
class DismissButtonAnimation(private val card: AlohaCard) : () -> Unit {
    override fun invoke() {
        card.cardLayout.postDelayed(
            CollapseRunnable(card),
            50L
        )

        val dismissButton = card.dismissButtonHelper
        // Without the helper, which CardLayoutHandler sets for ExpandedCard, the dismissal still
        // runs but no button animation plays.
        if (dismissButton == null) return

        val layout = card.cardLayout
        val button = layout.findViewById<AlohaCircularButton>(R.id.dialog_card_dismiss)

        val animator = AnimatorSet()
        val scaleX = dismissButton.createScaleAnimator(button, View.SCALE_X, 0f).apply {
            duration = 167L
        }
        val scaleY = dismissButton.createScaleAnimator(button, View.SCALE_Y, 0f).apply {
            duration = 167L
        }
        // Alpha ends at 83 ms, about halfway through the 167 ms scale, so the button turns
        // invisible before it has fully shrunk.
        val alphaAnim = dismissButton.createScaleAnimator(button, View.ALPHA, 0f).apply {
            duration = 83L
        }
        animator.playTogether(scaleX, scaleY, alphaAnim)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}
