/*
 * Draws a progress bar as a thin rounded track with a filled part on top, which can be covered in
 * moving diagonal stripes, and animates changes of progress. The outer ProgressBar owns the
 * progress values and the ValueAnimator. Each setProgress call cancels the running animator and
 * starts a new one from startProgress to the new value. The inner IndicatorDrawable is installed
 * as progressDrawable whenever indicatorType is set, and it reads the outer startProgress and max
 * on every draw to size the filled part. Attaching to and detaching from the window create and
 * drop the shared updateListener, which restartAnimation also attaches to its animator.
 */
package com.obvaria.asphalt.aloha.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.graphics.ColorUtils
import app.view.ext.getStringAttribute
import app.progress.ProgressAnimationUpdateListener
import app.progress.ProgressCompletionListener
import app.progress.ProgressDismissListener
import app.progress.ProgressInvalidateListener
import app.progress.ProgressStartTimeListener
import aloha.card.ToastAnimationListener.ToastHelper
import com.valmelin.android.R
import kotlin.math.roundToInt

class AlohaProgressBar(context: Context, attributeSet: AttributeSet?) :
    ProgressBar(context, attributeSet, 0) {

    /**
     * Selects the drawable style: SMALL gives a plain 2 dp fill and BIG a 4 dp striped fill. The
     * styleable integer is used as an ordinal, so 0 maps to SMALL and 1 maps to BIG.
     */
    enum class IndicatorType {
        SMALL, BIG
    }

    var animator: ValueAnimator? = null
    /**
     * Shared listener that onAttachedToWindow recreates and onDetachedFromWindow sets to null;
     * restartAnimation adds whatever value it holds at that moment.
     */
    var updateListener: ValueAnimator.AnimatorUpdateListener? =
        ProgressInvalidateListener(this)
    /**
     * Raw value last passed to setProgress and used as the animation target; it is stored as
     * passed, while progress holds ProgressBar's clamped copy.
     */
    var currentProgress = 0
    /**
     * Start value of each new animator and the value the drawable fills up to; setProgress reads
     * it but never writes it.
     */
    var startProgress = 0
    var lastUpdateTime = 0L
    /**
     * Duration of the animators built in setProgress and restartAnimation, 300 ms unless changed.
     */
    var animationDuration = PROGRESS_DURATION.toLong()
    /**
     * Pixel height forced onto the layout params on attach: 16 dp rounded to whole pixels.
     */
    val barHeight: Int =
        ToastHelper.dpToPx(PROGRESS_BAR_HEIGHT_DP, context).roundToInt()
    /**
     * Setting this rebuilds contentDescription at once, so accessibility services get the label
     * together with the current percentage.
     */
    var accessibilityDescription: String? = null
        set(value) {
            field = value
            updateContentDescription()
        }

    /**
     * Each assignment builds and installs a new IndicatorDrawable, which drops the cached bitmaps
     * of the previous one. The field is written first because the drawable's thickness reads it.
     */
    var indicatorType: IndicatorType = IndicatorType.SMALL
        set(value) {
            field = value
            indicatorDrawable = IndicatorDrawable(indicatorType)
            progressDrawable = indicatorDrawable
        }

    lateinit var indicatorDrawable: IndicatorDrawable

    /**
     * Reads the type and label from XML. Assigning indicatorType at the end is what first fills
     * the lateinit indicatorDrawable, and this also happens when attributeSet is null.
     */
    init {
        var initialType = IndicatorType.SMALL
        attributeSet?.let {
            val attributes =
                context.obtainStyledAttributes(it, R.styleable.AlohaProgressBar, 0, 0)
            // A missing attribute falls back to 0, which is SMALL.
            initialType = IndicatorType.values()[attributes.getInt(R.styleable.AlohaProgressBar_indicator_type, 0)]
            accessibilityDescription =
                attributes.getStringAttribute(R.styleable.AlohaProgressBar_android_contentDescription)
            attributes.recycle()
        }
        indicatorType = initialType
    }

    /**
     * Listeners are removed before cancelling so the cancel does not notify them, and
     * updateListener is then dropped until the next attach.
     */
    override fun onDetachedFromWindow() {
        animator?.let {
            it.removeAllListeners()
            animator?.removeUpdateListener(updateListener)
            ToastHelper.cancelIfRunning(it)
        }
        updateListener = null
        super.onDetachedFromWindow()
    }

    /**
     * Formats the text from progress, ProgressBar's stored value: "45%" without a label, or
     * "Loading 45%" with the label Loading.
     */
    fun updateContentDescription() {
        contentDescription = if (accessibilityDescription == null) {
            "$progress%"
        } else {
            "$accessibilityDescription $progress%"
        }
    }

    /**
     * Restores the listener dropped on detach, then writes barHeight into the existing params in
     * place without requesting a layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (updateListener == null) {
            updateListener = ProgressInvalidateListener(this)
        }
        layoutParams?.let {
            it.height = barHeight
        }
    }

    /**
     * These three overrides do nothing, so background requests through these setters leave no
     * background behind the drawable.
     */
    override fun setBackground(background: Drawable?) {
        // Disable the default background
    }

    override fun setBackgroundColor(color: Int) {
        // Disable the default background color
    }

    override fun setBackgroundResource(resid: Int) {
        // Disable the default background resource
    }

    /**
     * Each call animates from startProgress to the new value; the old animator loses its listeners
     * before it is cancelled. Example: with startProgress 20, setProgress(60) runs 20f to 60f over
     * 300 ms with ease-in-out.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        updateContentDescription()
        this.currentProgress = progress
        animator?.let {
            it.removeAllListeners()
            ToastHelper.cancelIfRunning(it)
        }
        animator = ValueAnimator.ofFloat(startProgress.toFloat(), currentProgress.toFloat()).apply {
            this.duration = animationDuration
            this.repeatCount = 0
            this.repeatMode = ValueAnimator.RESTART
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(ProgressAnimationUpdateListener(this@AlohaProgressBar))
            addListener(ProgressDismissListener(this@AlohaProgressBar))
            start()
        }
    }

    /**
     * Paints the track and fill for the outer bar. drawableType only decides whether stripes are
     * on, while the thickness is read from the outer indicatorType.
     */
    inner class IndicatorDrawable(drawableType: IndicatorType) : Drawable() {
        private val indicatorThickness: Float =
            if (indicatorType == IndicatorType.BIG)
                ToastHelper.dpToPx(PROGRESS_THICKNESS_BIG_DP, context).roundToInt()
                    .toFloat()
            else
                ToastHelper.dpToPx(PROGRESS_THICKNESS_SMALL_DP, context).roundToInt()
                    .toFloat()

        private val paintStriped = Paint()
        /**
         * active fills the progress and inactive the track, both from theme attributes; diagonal
         * is white at alpha 64 of 255 and is laid over active for the lighter stripe areas.
         */
        private val active: Paint
        private val inactive: Paint = Paint()
        private val diagonal: Paint
        /**
         * Stripe cycle length in ms; it shadows the outer animationDuration.
         */
        private val animationDuration: Long = 1500
        private var striped = false
        private var animating = false

        /**
         * Bitmaps kept between draws: the offscreen one holds the unmasked fill, and the texture
         * holds one stripe tile that is built only once.
         */
        private var offscreenBitmap: Bitmap? = null
        private var offscreenCanvas: Canvas? = null
        private var striperTexture: Bitmap? = null


        init {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                R.attr.fill_active_primary,
                typedValue,
                true
            )
            val activeColor = typedValue.data


            diagonal = Paint().apply {
                color = ColorUtils.setAlphaComponent(Color.WHITE, 64)
                style = Paint.Style.FILL
                isAntiAlias = true
            }

            active = Paint().apply {
                color = activeColor
                style = Paint.Style.FILL
                isAntiAlias = true
            }
            inactive.apply {
                style = Paint.Style.FILL
            }
            val typed = TypedValue()
            context.theme.resolveAttribute(R.attr.fill_inactive_primary, typed, true)
            inactive.color = typed.data
            if (drawableType == IndicatorType.BIG) {
                striped = true
                animating = true
            }
        }

        /**
         * Builds the fill in an offscreen bitmap, crops it to a rounded rect of the filled width,
         * then paints the full-width track and puts the cropped fill on top. The stripe phase
         * comes from the wall clock, so the stripes move only when the drawable is drawn again.
         */
        override fun draw(canvas: Canvas) {

            val width = bounds.width().toFloat()
            val height = indicatorThickness

            // Calculate the top-left y-coordinate to center the progress bar vertically
            val centerY = bounds.height() / 2 - height / 2f

            // With zero-width bounds or a thickness that rounds to 0 px, Bitmap.createBitmap would
            // throw, so nothing is drawn.
            if (width <= 0 || height <= 0) return

            // The offscreen bitmap takes its size from the drawn bounds and is reused until the
            // width changes.
            if (offscreenBitmap == null || offscreenBitmap?.width != width.toInt()) {
                offscreenBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
                offscreenCanvas = null
            }
            if (offscreenCanvas == null && offscreenBitmap != null) {
                offscreenCanvas = Canvas(offscreenBitmap!!)
            }
            // Clear offscreen
            offscreenCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // Draw the active part
            val activeWidth = ((startProgress.toFloat() / max.toFloat()) * width).toInt()

            // Example for activeWidth: startProgress 30, max 100 and a width of 500 px give 150
            // px. The phase runs from 0 to 1 every 1500 ms, and at 750 ms into the cycle it is
            // 0.5.
            val t = System.currentTimeMillis()
            val phase = (t % animationDuration).toFloat() / animationDuration

            val bandWidth = indicatorThickness
            // One tile spans four band widths. With an 8 px thickness the tile is 32 by 8 px, and
            // at phase 0.5 the offset is 16 px, shifting the stripes to the right.
            val bandPeriod = 4 * bandWidth
            val patternOffset = if (striped && animating) phase * bandPeriod else 0f
            // Start the tiles left of the bar so the shifted pattern leaves no gap
            val patternExtra = -100f

            // At row y from the top, the tile keeps x from bw minus y to 2bw minus y in plain
            // active color and lays diagonal over the rest, which gives one darker slanted band
            // per tile. Paths D and E reach past the tile and are clipped to its width.
            if (striped) {
                if (striperTexture == null) {
                    val tileW = (bandPeriod).toInt()
                    val tileH = (bandWidth).toInt()
                    val tile = Bitmap.createBitmap(tileW, tileH, Bitmap.Config.ARGB_8888)
                    val tc = Canvas(tile)
                    val pathA = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(0F, bandWidth)
                        lineTo(bandWidth, 0f)
                    }
                    tc.drawPath(pathA, active)
                    val pathB = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(0F, bandWidth)
                        lineTo(bandWidth, 0f)
                    }
                    tc.drawPath(pathB, diagonal)
                    val pathC = Path().apply {
                        moveTo(0f, bandWidth)
                        lineTo(bandWidth, 0f)
                        lineTo(2 * bandWidth, 0f)
                        lineTo(bandWidth, bandWidth)
                    }
                    tc.drawPath(pathC, active)
                    val pathD = Path().apply {
                        moveTo(bandWidth, bandWidth)
                        lineTo(2 * bandWidth, 0f)
                        lineTo(5 * bandWidth + bandWidth, 0f)
                        lineTo(5 * bandWidth + bandWidth, bandWidth)
                    }
                    tc.drawPath(pathD, active)
                    val pathE = Path().apply {
                        moveTo(bandWidth, bandWidth)
                        lineTo(2 * bandWidth, 0f)
                        lineTo(5 * bandWidth + bandWidth, 0f)
                        lineTo(5 * bandWidth + bandWidth, bandWidth)
                    }
                    tc.drawPath(pathE, diagonal)
                    striperTexture = tile
                }
                val texW = striperTexture?.width ?: 0
                // Tiles are laid from -100 px plus the offset up to activeWidth; the last tile may
                // overrun, and the rounded crop below cuts that part off.
                var x = patternExtra + patternOffset
                while (x < activeWidth) {
                    // a stripper background
                    if (striperTexture != null && texW > 0) {
                        offscreenCanvas?.drawBitmap(striperTexture!!, x, 0f, paintStriped)
                    }
                    x += texW
                }
            } else {
                // Without stripes, the fill is a plain rect of the filled width.
                offscreenCanvas?.drawRect(0f, 0f, activeWidth.toFloat(), bandWidth, active)
            }

            val cornerRadius = indicatorThickness / 2f

            // Create a rounded rect bitmap mask for the active part
            val activeRectW = activeWidth
            val activeRectH = height.toInt()

            // A new mask bitmap is allocated on every draw. It stays null at zero fill, which
            // leaves only the track.
            var roundedActive: Bitmap? = null
            val offscreen = offscreenBitmap
            if (offscreen != null && activeRectW > 0 && activeRectH > 0) {
                roundedActive = Bitmap.createBitmap(activeRectW, activeRectH, Bitmap.Config.ARGB_8888)
                val maskCanvas = Canvas(roundedActive)
                val paintMask = Paint()
                val srcRect = Rect(0, 0, activeRectW, activeRectH)
                // The round rect is drawn with a default opaque paint, then SRC_IN keeps offscreen
                // pixels only inside that shape. Both ends of the fill are rounded with half the
                // thickness as radius, for example 4 px for an 8 px bar.
                maskCanvas.drawRoundRect(RectF(srcRect), cornerRadius, cornerRadius, paintMask)
                paintMask.xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                maskCanvas.drawBitmap(offscreen, srcRect, srcRect, paintMask)
            }

            // Now draw the rounded bitmap to the real canvas
            val topY = centerY.toInt()
            val bottomY = topY + indicatorThickness.toInt()
            val destRect = Rect(0, topY, width.toInt(), bottomY)
            val destRectF = RectF(destRect)
            // The track spans the full width and is drawn first, so the fill sits on top of it.
            canvas.drawRoundRect(destRectF, cornerRadius, cornerRadius, inactive)

            if (roundedActive != null) {
                canvas.drawBitmap(roundedActive, 0f, centerY, paintStriped)
            }
        }

        /**
         * Alpha and color filters are ignored, and the drawable reports itself as translucent
         * because the rounded corners and the stripe overlay leave pixels that are transparent or
         * partly transparent.
         */
        override fun setAlpha(alpha: Int) {
            // Not supported
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // Not supported
        }

        @Suppress("DEPRECATION")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    companion object {
        const val PROGRESS_DURATION = 300  // default value in ms
        private const val PROGRESS_BAR_HEIGHT_DP = 16f  // default value in dp
        private const val PROGRESS_THICKNESS_SMALL_DP = 2f;  // default value in dp
        private const val PROGRESS_THICKNESS_BIG_DP = 4f;  // default value in dp

        // Replaces the current animator with a fixed-value one that only drives the update and lifecycle listeners
        @JvmStatic
        fun restartAnimation(progressBar: AlohaProgressBar) {
            // Old listeners are removed before cancelling so the cancel does not notify them. The
            // new animator takes the bar's animationDuration and its current updateListener.
            progressBar.apply {
                animator?.let {
                    it.removeAllListeners();
                    ToastHelper.cancelIfRunning(it)
                }
                animator = ValueAnimator.ofFloat(0f, 0f).apply {
                    duration = animationDuration
                    interpolator = LinearInterpolator()
                    addUpdateListener(updateListener)
                    addListener(ProgressStartTimeListener(progressBar))
                    addListener(ProgressCompletionListener(progressBar))
                    start()
                }
            }
        }
    }
}
