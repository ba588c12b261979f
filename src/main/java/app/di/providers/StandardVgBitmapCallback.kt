/*
 * Runs once a gift's icon bitmap is loaded. It fills the standard gift banner with the sender,
 * gift label, icon and duration, then slides the banner along its layout axis in two steps.
 * Content is set before the animating check, so a gift that arrives mid-animation replaces what
 * the banner shows without restarting the animation.
 */
package app.di.providers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import androidx.appcompat.widget.LinearLayoutCompat
import app.chat.ui.isIndonesian
import app.ui.player.StandardEndListener
import app.ui.player.StandardStartListener
import com.valmelin.android.R
import com.valmelin.android.messaging.view.GoPlayStandardVG
import com.valmelin.android.streaming.domain.events.ChatMessages
import timber.log.Timber

class StandardVgBitmapCallback(
    private val helper: PaidGiftQueue,
    private val view: GoPlayStandardVG,
    private val event: ChatMessages.ChatPaidGiftEvent
) : (Bitmap) -> Unit {
    override fun invoke(vgBitmap: Bitmap) {
        // Unlike the premium effect, this verb keeps its original case.
        val sendVerb = helper.context.getString(R.string.send_verb)

        view.setSenderName(event.messageFrom)

        // Both languages currently build the same text
        view.setVGName(
            if (helper.context.isIndonesian()) {
                "$sendVerb ${event.giftNameEn}"
            } else {
                "$sendVerb ${event.giftNameEn}"
            }
        )

        view.setVgIcon(vgBitmap)
        view.setVGDuration(event.giftTimer)

        if (view.isAnimating) {
            Timber.w("Cannot play while opened!")
            return
        }

        // Horizontal banners move on X, and every other orientation moves on Y.
        val propertyStr = if (view.orientation == LinearLayoutCompat.HORIZONTAL) {
            "translationX"
        } else {
            "translationY"
        }

        val closedState = ObjectAnimator.ofFloat(
            view, propertyStr, view.secondaryOffset
        )
        val openedState = ObjectAnimator.ofFloat(
            view, propertyStr, view.openOffset
        )

        val animatorSet = AnimatorSet()
        animatorSet.play(closedState)
        // The set first moves the banner to secondaryOffset and, only after that step finishes,
        // moves it to openOffset.
        animatorSet.play(openedState).after(closedState)

        animatorSet.addListener(
            StandardStartListener(
                view = view,
                firstAnimator = closedState,
                secondAnimator = openedState
            )
        )

        animatorSet.addListener(
            StandardEndListener(
                view = view,
                firstAnimator = closedState,
                secondAnimator = openedState
            )
        )

        animatorSet.start()
        // The running set is stored on the view after it starts, so the view holds a reference to
        // its current animation.
        view.currentAnimation = animatorSet
    }
}
