/*
 * Shows a standard gift card that sits at an open offset and slides out along one axis after a set
 * time. Attributes read in init set the offsets, orientation and reversed flag, and
 * applyOrientation turns them into pixel positions and places the view. playSlide animates the
 * translation on the chosen axis to slideOffset after durationMillis, then clears its state and
 * calls onPlayFinished.
 */
package com.valmelin.android.messaging.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.chat.ui.AttrIds
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmelin.android.R

class GoPlayStandardVG(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {}

    internal var orientation: Int = 0
        private set
    private val nameView: TextView
    private val senderView: TextView
    private val iconView: ImageView
    private var slideOffset: Float = dpToPx(-136)
    internal var openOffset: Float = dpToPx(0)
    var offsetOpened: Float = 0F
    var offsetClosed: Float = 0F
    internal var secondaryOffset: Float =  dpToPx(6)
    private var durationMillis: Long = 1000
    var currentAnimation: AnimatorSet? = null
    var isAnimating: Boolean = false
    var onPlayFinished: (() -> Unit)? = null
    val isReversed: Boolean
    init {
        LayoutInflater.from(context).inflate(R.layout.goplay_standard_vg, this, true)
        nameView = findViewById(R.id.goplay_vg_name)
        senderView = findViewById(R.id.goplay_sender_name)
        iconView = findViewById(R.id.goplay_vg_icon)

        val attrArray = context.theme.obtainStyledAttributes(attrs, AttrIds.cardAttrs, 0, 0)
        try {
            orientation = attrArray.getInt(4, 0)
            secondaryOffset = dpToPx(attrArray.getInteger(1, 6))
            setVGName(attrArray.getString(7))
            setSenderName(attrArray.getString(5))

            // These values and isReversed must be read before applyOrientation, which derives
            // every offset from them.
            offsetOpened = dpToPx(attrArray.getInteger(3, 6))
            offsetClosed = dpToPx(attrArray.getInteger(2, 0))
            isReversed = attrArray.getBoolean(0, false)
            applyOrientation(orientation)
            // applyOrientation overwrites secondaryOffset, so an explicit attribute is read again
            // afterwards to keep its value.
            if (attrArray.hasValue(1)) {
                secondaryOffset = dpToPx(attrArray.getInteger(1, 6))
            }
        } finally {
            attrArray.recycle()
        }
    }

    /**
     * Horizontal example with offsetOpened 6dp and offsetClosed 0: openOffset is 6dp,
     * secondaryOffset 12dp and slideOffset -136dp, and an unreversed view starts at translationX
     * -136dp. The vertical offsets start from 40dp instead.
     */
    private fun applyOrientation(orientation: Int, newOffsetOpened: Int? = null, newOffsetClosed: Int? = null) {
        this.orientation = orientation

        // 0 slides horizontally, any other value vertically
        when (this.orientation) {
            0 -> {
                openOffset = dpToPx(0) + offsetOpened
                secondaryOffset = dpToPx(6) + offsetOpened
                slideOffset = dpToPx(-136) - offsetClosed
                // A reversed view starts at the open position, and any other view starts at the
                // slid position.
                this.translationX = if(isReversed) openOffset else slideOffset
                this.translationY = 0F
            }
            else -> {
                openOffset = dpToPx(40) - offsetOpened
                secondaryOffset = dpToPx(40) - offsetOpened
                slideOffset = dpToPx(40) + offsetClosed
                this.translationX = 0F
                this.translationY = if(isReversed) openOffset else slideOffset
            }
        }

        // A held animation is cancelled. If isAnimating is set when it is checked, the animation
        // is restarted so that it targets the new slideOffset.
        currentAnimation?.let {
            it.cancel()
            if (isAnimating) {
                playSlide()
            }
        }
    }

    /**
     * Uses the system display metrics, not those of this view's context.
     */
    private fun dpToPx(number: Number): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            number.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

    fun setVGName(name: String?) {
        nameView.text = name
        invalidate()
        requestLayout()
    }

    fun setVgIcon(bitmap: Bitmap) {
        iconView.setImageBitmap(bitmap)
        invalidate()
        requestLayout()
    }

    fun setSenderName(name: String?) {
        senderView.text = name
        invalidate()
        requestLayout()
    }

    fun setVGDuration(duration: Int) {
        // Converts seconds to milliseconds, so 4 becomes 4000.
        durationMillis = duration * 1000L
    }

    /**
     * The view stays still for durationMillis, then moves from wherever it is to slideOffset.
     * Nothing here animates towards openOffset.
     */
    fun playSlide() {
        val movingAnimation = ObjectAnimator.ofFloat(
            this,
            if (orientation == 0) "translationX" else "translationY",
            slideOffset
        )

        val movingSet = AnimatorSet()
        movingSet.startDelay = durationMillis
        movingSet.play(movingAnimation)

        movingSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Clearing isAnimating and currentAnimation here keeps a later applyOrientation
                // from restarting a finished slide.
                isAnimating = false
                onPlayFinished?.invoke()
                currentAnimation = null
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        movingSet.start()
        // Stored so that applyOrientation can cancel and restart it.
        currentAnimation = movingSet
    }
}
