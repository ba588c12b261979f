/*
 * Fills a speech-bubble outline: a body supplied by a subclass plus a small triangular notch on
 * the top (UP) or bottom edge, painted in a theme colour with an optional shadow from the shared
 * ShadowPropertiesCache. Every setBounds call resets the one path, asks computeNotchX for the
 * notch's left x, traces the notch with buildNotchPath and adds createTopBody or createBottomBody,
 * all within bounds inset vertically by shadowInset. draw only fills that path, so nothing shows
 * until bounds are set, and a changed notchOffset takes effect at the next setBounds.
 */
package app.ui.notch.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.tooltip.NotchDirection
import app.ui.notch.shadow.ShadowProperties
import app.ui.notch.shadow.ShadowPropertiesCache
import aloha.card.ToastAnimationListener
import com.valmelin.android.R

/**
 * Notched background drawable that has a triangular notch with dynamic X position on the top
 * or bottom edge.
 */
abstract class NotchDrawable(protected val context: Context, protected val notchDirection: NotchDirection) : Drawable() {

    /**
     * Shared outline that draw fills; setBounds resets and refills it, so it stays empty until
     * bounds are first set.
     */
    protected val path = Path()
    /**
     * Vertical distance from the inset edge to the notch base; the notch tip sits near the edge
     * and the base lies this far inside it.
     */
    protected val baseOffset: Float = ToastAnimationListener.ToastHelper.dpToPx(18f, context)

    // internal measurements for notch
    protected val notchWidth: Float
    protected val curveRadius: Float = ToastAnimationListener.ToastHelper.dpToPx(5f, context)

    // The bubble is the theme's inverted surface (its default foreground colour): the tooltip's texts and icon are
    // the inverted tokens drawn on it.
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.icon_dynamic_default, typedValue, true)
        color = typedValue.data
    }

    /**
     * Must stay above the shadow field because Kotlin runs initialisers in textual order, so the
     * cache exists before shadow reads it on the first construction.
     */
    init {
        if(ShadowPropertiesCache.instance == null) {
            ShadowPropertiesCache.instance = ShadowPropertiesCache(context)
        }
    }

    private val shadow: ShadowProperties? = ShadowPropertiesCache.instance?.properties
    /**
     * Integer quarter of the shadow padding: a sum of 10.7 becomes 10 and then 2 px, trimmed from
     * both the top and bottom edges.
     */
    private val shadowInset: Int = ToastAnimationListener.ToastHelper.getPaddingSum(shadow).toInt() / 4

    /**
     * Offset handed to [computeNotchX] when placing the notch
     */
    var notchOffset: Int = 0

    init {
        val spacingSize = ToastAnimationListener.ToastHelper.dpToPx(20f, context)

        notchWidth = spacingSize

        if (shadow != null) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color)
        }

    }


    /**
     * Direction 1 points the notch up and -1 points it down. From (offset, lowestPoint + 18dp) the
     * path rises 14dp over 7dp, curves 7dp across through a control point 4dp further out, falls
     * 14dp over 7dp, then steps back notchWidth; close() joins whatever gap remains to the start.
     */
    fun buildNotchPath(offset: Float, lowestPoint: Float, direction: Int): Path {
        val path = Path().apply {
            moveTo(offset, lowestPoint + baseOffset * direction)

            rLineTo(ToastAnimationListener.ToastHelper.dpToPx(7f, context), ToastAnimationListener.ToastHelper.dpToPx(-14f * direction, context))
            rQuadTo(
                ToastAnimationListener.ToastHelper.dpToPx(3.5f, context),
                ToastAnimationListener.ToastHelper.dpToPx(-4f * direction, context),
                ToastAnimationListener.ToastHelper.dpToPx(7f, context),
                0f
            )
            rLineTo(ToastAnimationListener.ToastHelper.dpToPx(7f, context), ToastAnimationListener.ToastHelper.dpToPx(14f * direction, context))
            rLineTo(-notchWidth, 0f)

            close()
        }
        return path
    }

    abstract fun computeNotchX(left: Int, right: Int, notchOffset: Int): Float
    abstract fun createTopBody(rect: Rect): Path
    abstract fun createBottomBody(rect: Rect): Path

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // The notch base and the body rect both start from the same inset edge, so the two shapes
        // stay aligned.
        if (notchDirection == NotchDirection.UP) {
            path.reset()
            path.addPath(buildNotchPath(computeNotchX(left, right, notchOffset), top + shadowInset.toFloat(), 1))
            path.addPath(createTopBody(Rect(left, top + shadowInset, right, bottom - shadowInset)))
        } else {
            path.reset()

            path.addPath(buildNotchPath(computeNotchX(left, right, notchOffset), bottom - shadowInset.toFloat(), -1))
            path.addPath(createBottomBody(Rect(left, top + shadowInset, right, bottom - shadowInset)))
        }
    }
}
