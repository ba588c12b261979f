/*
 * Runs once a gift's icon bitmap is loaded. It fills the premium gift effect view with the sender
 * message, icon and duration, then plays a scale animation on the view's icon, and both listeners
 * receive the view and both animators. The view is filled before the playing check, so a gift that
 * arrives during playback changes the view's content without starting a second animation.
 */
package app.di.providers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import app.chat.ui.buildGiftMessage
import app.chat.ui.isIndonesian
import app.ui.player.PremiumEndListener
import app.ui.player.PremiumStartListener
import com.valmelin.android.R
import com.valmelin.android.streaming.domain.events.ChatMessages
import timber.log.Timber

class PremiumVgBitmapCallback(
    private val helper: PaidGiftQueue,
    private val event: ChatMessages.ChatPaidGiftEvent
) : (Bitmap) -> Unit {
    override fun invoke(vgBitmap: Bitmap) {
        val premiumEffect = helper.binding.premiumVg
        // Kotlin's lowercase() does not depend on locale, so the verb is lowercased the same way
        // in every language.
        val sendVerb = helper.context.getString(R.string.send_verb).lowercase()

        // Both languages currently build the same text
        val giftText = if (helper.context.isIndonesian()) {
            "$sendVerb ${event.giftNameEn}"
        } else {
            "$sendVerb ${event.giftNameEn}"
        }

        val message =
            event.messageFrom.buildGiftMessage(giftText, withLabel = true)

        premiumEffect.setVGMessage(message)
        premiumEffect.setVgIcon(vgBitmap)

        premiumEffect.setVGDuration(event.giftTimer)

        if (premiumEffect.isPlaying) {
            Timber.w("Cannot play while opened!")
            return
        }

        // Each animator is given a single value, so it runs from the icon's current scale to 1,
        // and the set runs both together.
        val openAnim = ObjectAnimator.ofFloat(premiumEffect.iconView, "scaleX", 1f)
        val closeAnim = ObjectAnimator.ofFloat(premiumEffect.iconView, "scaleY", 1f)

        val alit = AnimatorSet()
        alit.play(openAnim).with(closeAnim)

        alit.addListener(
            PremiumStartListener(
                view = premiumEffect,
                firstAnimator = openAnim,
                secondAnimator = closeAnim
            )
        )

        alit.addListener(
            PremiumEndListener(
                view = premiumEffect,
                firstAnimator = openAnim,
                secondAnimator = closeAnim
            )
        )

        alit.start()
    }
}
