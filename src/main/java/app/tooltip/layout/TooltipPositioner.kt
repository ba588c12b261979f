package app.tooltip.layout

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import aloha.card.ToastAnimationListener.ToastHelper
import aloha.extensions.marginSum
import app.tooltip.NotchDirection
import app.tooltip.NotchPosition
import app.tooltip.TooltipData
import app.ui.notch.drawable.NotchedRectDrawable
import app.ui.notch.shadow.ShadowPropertiesCache
import app.ui.typography.TypographyStyle
import com.obvaria.asphalt.aloha.icon.AlohaIconView
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import e.c.a.a.theme.resolveAttrDimension

/**
 * Measures and places the tooltip's views: the title above the description on the left, the
 * action icon on the right, inside the notched background and its shadow. [width] and [height]
 * are the bubble's size once [layoutViews] has run.
 */
class TooltipPositioner(val context: Context) {

    var titleView: AlohaTextView? = null
    var bodyView: AlohaTextView? = null
    val iconView: AlohaIconView = AlohaIconView(context, null)

    /** The action's word, beside its icon: the icon keeps its left end, the word fills the padding on its right. */
    private val iconWord = AlohaTextView(context).apply {
        typographyStyle = TypographyStyle.CAPTION_SMALL_DEMI_INVERTED
        text = "Close"
        gravity = Gravity.CENTER_VERTICAL
        setPadding(ToastHelper.dpToPx(4f, context).toInt(), 0, 0, 0)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    var width: Int = 0
        private set
    var height: Int = 0
        private set

    private var direction: NotchDirection = NotchDirection.UP
    private val positions = mutableMapOf<View, Rect>()

    /**
     * The notched bubble, its notch pointing at [targetRect] (screen coordinates of the target).
     */
    fun createBackground(direction: NotchDirection, position: NotchPosition, targetRect: Rect): Drawable {
        this.direction = direction
        return NotchedRectDrawable(context, direction, position, targetRect)
    }

    fun layoutViews(title: View?, body: View?, button: View, tooltip: TooltipData) {
        val metrics = context.resources.displayMetrics
        val spacing = context.resolveAttrDimension(R.attr.spacing_4x).toInt()
        val shadowMargin = ShadowPropertiesCache.getInstance(context)?.properties.marginSum.toInt()
        val notchSpace = ToastHelper.dpToPx(18f, context).toInt()
        val padding = ToastHelper.dpToPx(12f, context).toInt()
        val iconSize = ToastHelper.dpToPx(24f, context).toInt()
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        if (iconWord.parent == null) (button.parent as? ViewGroup)?.addView(iconWord)
        iconWord.measure(unspecified, unspecified)
        button.setPadding(0, 0, iconWord.measuredWidth, 0)
        val actionWidth = iconSize + iconWord.measuredWidth

        // The widest bubble fits the screen less the spacing_4x margins on both sides.
        val maxWidth = metrics.widthPixels - 2 * spacing
        val textMaxWidth = maxWidth - 2 * (shadowMargin + padding) - actionWidth - padding

        val textSpec = View.MeasureSpec.makeMeasureSpec(textMaxWidth, View.MeasureSpec.AT_MOST)
        title?.measure(textSpec, unspecified)
        body?.measure(textSpec, unspecified)
        button.measure(
            View.MeasureSpec.makeMeasureSpec(actionWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY)
        )
        val textWidth = maxOf(title?.measuredWidth ?: 0, body?.measuredWidth ?: 0)
        val textHeight = (title?.measuredHeight ?: 0) + (body?.measuredHeight ?: 0)

        width = minOf(maxWidth, textWidth + actionWidth + 3 * padding + 2 * shadowMargin)
        height = maxOf(textHeight, iconSize) + 2 * padding + 2 * shadowMargin + notchSpace

        // The notch takes room on the edge it points from.
        val top = shadowMargin + padding + if (direction == NotchDirection.UP) notchSpace else 0
        val left = shadowMargin + padding
        positions.clear()
        var y = top
        title?.let {
            positions[it] = Rect(left, y, left + it.measuredWidth, y + it.measuredHeight)
            y += it.measuredHeight
        }
        body?.let {
            positions[it] = Rect(left, y, left + it.measuredWidth, y + it.measuredHeight)
        }
        val iconLeft = width - shadowMargin - padding - actionWidth
        positions[button] = Rect(iconLeft, top, iconLeft + actionWidth, top + iconSize)
        positions[iconWord] = Rect(iconLeft + iconSize, top, iconLeft + actionWidth, top + iconSize)
    }

    /**
     * Measures each placed view again at the size [layoutViews] gave it.
     */
    fun measureChildren() {
        positions.forEach { (view, rect) ->
            view.measure(
                View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)
            )
        }
    }

    fun layoutChildren() {
        positions.forEach { (view, rect) -> view.layout(rect.left, rect.top, rect.right, rect.bottom) }
    }
}
