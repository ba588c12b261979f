/*
 * Shows a premium gift banner whose icon pulses several times and then shrinks away. Names from
 * XML attributes or the setters are combined into the message text, and setVGDuration turns a
 * duration in seconds into repeatCount. playAnimation runs one pulse. PlayCountListener raises
 * playCount as each pulse starts, and the end listener either starts another pulse or, once
 * playCount reaches repeatCount, runs a final shrink that carries PremiumHideListener and
 * PremiumFinishListener.
 */
package com.valmelin.android.messaging.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.ui.AttrIds
import app.ui.player.PremiumFinishListener
import app.ui.player.PremiumHideListener
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.valmelin.android.R

class GoPlayPremiumVG(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        private const val PLAY_DURATION_RATIO = 250
    }

    internal val messageView: TextView
    internal val iconView: ImageView
    internal val confettiView: LottieAnimationView
    private var repeatCount: Int = 5
    private var startDelay: Long = 350
    internal var playCount: Int = 0
    var onPlayFinished: (() -> Unit)? = null

    var isPlaying = false
    private var senderName: String? = null
    private var giftName: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.goplay_premium_vg, this, true)
        messageView = findViewById(R.id.goplay_vg_message)
        iconView = findViewById(R.id.goplay_vg_icon)
        confettiView = findViewById(R.id.lottie_vg_confetti)
        // Runs while startDelay still holds its initial 350, so this sets the default repeatCount
        // for four seconds.
        setVGDuration(4)

        val attrArray = context.theme.obtainStyledAttributes(attrs, AttrIds.chipAttrs, 0, 0)
        try {
            giftName = attrArray.getString(4)
            senderName = attrArray.getString(2)
            // Both names are read first, so the message is built once from the two attributes.
            refreshMessage()

            // When this attribute is set, the banner starts with the icon at full size and the
            // message shown.
            if(attrArray.getBoolean(1, false)){
                iconView.scaleX = 1.0f
                iconView.scaleY = 1.0f
                messageView.visibility = View.VISIBLE
            }
        } finally {
            attrArray.recycle()
        }
    }

    fun setVGName(name: String?) {
        giftName = name
        refreshMessage()
    }

    fun setSenderName(name: String?) {
        senderName = name
        refreshMessage()
    }

    // number of icon pulses that fit into the given duration in seconds
    fun setVGDuration(duration: Int) {
        // Integer division of the time after two seconds by one pulse's milliseconds: for 4
        // seconds (4 - 2) * 1000 / (350 + 250) = 3, plus 1 gives 4. Two seconds gives 1 and one
        // second gives 0.
        repeatCount = (duration - 2) * 1000 / (startDelay + PLAY_DURATION_RATIO).toInt() + 1
    }

    /**
     * Any call to setVGName or setSenderName rebuilds this text, replacing a message set through
     * setVGMessage.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshMessage() {
        messageView.text = "$senderName has gifted a $giftName"
        invalidate()
        requestLayout()
    }

    fun setVGMessage(message: CharSequence) {
        messageView.text = message
        invalidate()
        requestLayout()
    }

    fun setVgIcon(bitmap: Bitmap) {
        iconView.setImageBitmap(bitmap)
        invalidate()
        requestLayout()
    }

    /**
     * Each pulse waits startDelay, then scales both axes to 0.95 together and back to 1.0
     * together. The before() link puts the shrink ahead of the grow.
     */
    fun playAnimation() {
        val scaleInX = ObjectAnimator.ofFloat(iconView, "scaleX", 0.95f)
        val scaleInY = ObjectAnimator.ofFloat(iconView, "scaleY", 0.95f)

        val scaleOutX = ObjectAnimator.ofFloat(iconView, "scaleX", 1.0f)
        val scaleOutY = ObjectAnimator.ofFloat(iconView, "scaleY", 1.0f)

        val movingSet = AnimatorSet()
        movingSet.startDelay = startDelay

        movingSet.play(scaleInY).with(scaleInX)
        movingSet.play(scaleInX).before(scaleOutX)
        movingSet.play(scaleOutX).with(scaleOutY)
        // Added before the end listener. It counts the pulse on start, so the end check already
        // includes this pulse.
        movingSet.addListener(PlayCountListener(this, scaleInY, scaleInX, scaleOutX, scaleOutY))
        movingSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // With repeatCount 4 and playCount starting at 0, pulses 1 to 3 each start
                // another, and the fourth falls through to the final shrink.
                if (playCount < repeatCount) {
                    playAnimation()
                } else {
                    val scaleInX = ObjectAnimator.ofFloat(iconView, "scaleX", 0.0f)
                    val scaleInY = ObjectAnimator.ofFloat(iconView, "scaleY", 0.0f)

                    val movingSet = AnimatorSet()
                    movingSet.play(scaleInX).with(scaleInY)
                    movingSet.addListener(PremiumHideListener(this@GoPlayPremiumVG, scaleInX, scaleInY))
                    movingSet.addListener(PremiumFinishListener(this@GoPlayPremiumVG, scaleInX, scaleInY))
                    movingSet.start()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        movingSet.start()
    }

    class PlayCountListener(
        private val vg:GoPlayPremiumVG,
        scaleInY: ObjectAnimator,
        scaleInX: ObjectAnimator,
        scaleOutX: ObjectAnimator,
        scaleOutY: ObjectAnimator,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // Runs at the start of each pulse set, before that set's end listener compares
            // playCount with repeatCount.
            vg.playCount = vg.playCount + 1
        }

        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }
}
