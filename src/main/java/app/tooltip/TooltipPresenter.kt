/*
 * Shows a notched tooltip over the activity's content view and removes it again. show waits until
 * the target view has a nonzero width, then showTooltip builds a TooltipHost, fills it with title,
 * description and action icon, measures it at the positioner's size, and turns the target's
 * location into a rect through calculatePosition and computeRect. The host goes into one full-size
 * TooltipOverlay, which for modal tooltips also draws a cutout around the target, and that overlay
 * is added to the content view. dismissTooltip animates the overlay out and detaches it. When
 * TalkBack is on, nothing is shown.
 */
package app.tooltip

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import aloha.card.ToastAnimationListener.ToastHelper.isTalkBackOn
import aloha.extensions.marginSum
import app.tooltip.layout.TooltipClickListener
import app.tooltip.layout.TooltipOverlay
import app.tooltip.layout.TooltipPositioner
import app.ui.notch.shadow.ShadowProperties
import app.ui.notch.shadow.ShadowPropertiesCache
import app.ui.typography.TypographyStyle
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import kotlin.math.max
import kotlin.math.min

internal class TooltipPresenter constructor(
    private val activity: Activity,
    private val data: TooltipData
) {
    /**
     * Full-size overlay that holds the tooltip; showTooltip attaches it to the content view and
     * dismissTooltip detaches it.
     */
    private val container: TooltipOverlay = TooltipOverlay(activity)
    /**
     * Shadow properties whose margin sum widens the computed rect on both sides; nullable because
     * the cache lookup may yield null.
     */
    private val contentViews: ShadowProperties?

    init {
        // MATCH_PARENT lets the overlay span the whole content view, so the tooltip and the cutout
        // can be placed anywhere in it.
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentViews = ShadowPropertiesCache.getInstance(activity)?.properties
    }

    /**
     * A tooltip appears only once the target has a nonzero width. If the target is already wide it
     * is shown at once; if layout is finished, a zero width means it is never shown; otherwise the
     * code waits for the next layout change.
     */
    fun show() {
        if (isTalkBackOn(activity)) return

        data?.let {
            if (it.target.view.width > 0) {
                showTooltip(it)
                return
            }
            it.target.view.apply {
                // With layout done and nothing pending, no further layout pass may come, so a
                // listener could wait forever; a zero width here silently skips the tooltip.
                if (isLaidOut && !isLayoutRequested) {
                    if (this.width > 0) {
                        showTooltip(it)
                    }
                } else {
                    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so repeated layouts of the target
                            // show the tooltip at most once through this listener.
                            view.removeOnLayoutChangeListener(this)

                            if (view.width > 0) {
                                showTooltip(it)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Fills only top and bottom; left and right stay as passed in. Example: y 100, target height
     * 40, totalHeight 80. UP gives top 140 and bottom 220, below the target. DOWN gives bottom 100
     * and top 20, above it.
     */
    private fun computeRect(
        yCoordinate: Int,
        totalHeight: Int,
        rect: Rect,
        data: TooltipData
    ): Rect {
        if (data.tooltipType.direction == NotchDirection.UP) {
            rect.top = yCoordinate + data.target.view.height
            rect.bottom = rect.top + totalHeight
        } else {
            rect.bottom = yCoordinate
            rect.top = yCoordinate - totalHeight
        }
        return rect
    }

    private fun showTooltip(tooltip: TooltipData) {
        // Vertical positions are made relative to this content view, which also hosts the overlay.
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)

        val anchorInfo = tooltip.target.view
        val viewLocation = IntArray(2)
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        anchorInfo.getLocationOnScreen(viewLocation)

        // Only Y is converted, so X stays in screen coordinates. Example: content view at screen y
        // 80 and target at 300 gives 220.
        viewLocation[1] -= parentLocation[1]

        val view = TooltipHost(activity)

        // Without a custom action, tapping the icon dismisses the tooltip.
        val action: (TooltipData) -> Unit = tooltip.action ?: { dismissTooltip() }

        // These when expressions over the sealed TooltipType have no else, so a new subtype needs
        // a branch in each of them.
        when (tooltip.tooltipType) {
            is NotchedTooltipType -> {
                showNotchedTooltipWithView(
                    tooltip.tooltipType.direction,
                    tooltip.tooltipType.position,
                    view,
                    action,
                    tooltip
                )
            }
        }

        // tooltipBase is set inside showNotchedTooltipWithView, so that call must come first; if
        // it is null, the host is measured at 0 by 0.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.tooltipBase?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.tooltipBase?.height ?: 0, View.MeasureSpec.EXACTLY)
        )

        val position: Rect = when (tooltip.tooltipType) {
            is NotchedTooltipType -> {
                val anchorX = viewLocation[0]
                val totalWidth = view.measuredWidth
                calculatePosition(
                    tooltip.tooltipType.position,
                    anchorInfo,
                    anchorX,
                    totalWidth,
                    viewLocation[1],
                    view.measuredHeight,
                    tooltip
                )
            }
        }

        // Places the host at the computed rect inside the overlay.
        container.show(view, position, true)

        if (tooltip.modal) {
            val screenWidth = activity.resources.displayMetrics.widthPixels
            // Horizontal span of the target in screen X, paired with parent-relative Y.
            val left = when (tooltip.tooltipType) {
                is NotchedTooltipType -> viewLocation[0]
            }
            val right = when (tooltip.tooltipType) {
                is NotchedTooltipType -> viewLocation[0] + anchorInfo.width
            }
            val targetRect = Rect(
                left,
                viewLocation[1],
                right,
                viewLocation[1] + anchorInfo.height
            )

            // The cutout spans the parent, uses the target's corner radius, and passes touches to
            // the target only when targetInteractionEnabled is true.
            container.showWithCutout(
                parent.width,
                parent.height,
                targetRect,
                when (tooltip.tooltipType) {
                    is NotchedTooltipType -> tooltip.target.cornerRadius
                },
                animated = true,
                targetInteractionEnabled = tooltip.target.targetInteractionEnabled
            ) {
                // Only the tooltip's own action runs here; unlike the icon, there is no dismiss
                // fallback when the action is null.
                tooltip.action?.invoke(tooltip)
            }
        }

        // The overlay is attached last, after its content and cutout are set up.
        parent.addView(container)
    }

    /**
     * Computes the horizontal span from the notch position; the vertical span always comes from
     * computeRect.
     */
    private fun calculatePosition(
        targetPosition: NotchPosition,
        targetInfo: View,
        anchorX: Int,
        totalWidth: Int,
        anchorY: Int,
        totalHeight: Int,
        data: TooltipData
    ): Rect {
        val marginValue = TypedValue()
        activity.theme.resolveAttribute(R.attr.spacing_4x, marginValue, true)
        // The theme spacing is resolved to pixels and kept as the gap from both screen edges.
        val screenMargin = marginValue.getDimension(activity.resources.displayMetrics).toInt()
        // This is the rightmost allowed X, not a width.
        val screenWidth = activity.resources.displayMetrics.widthPixels - screenMargin
        // Added outside the content edges so the shadow has room.
        val shadowMargin = contentViews.marginSum.toInt()

        return when (targetPosition) {
            is NotchPositionOffset -> {
                // Only the kind of position matters here; its offset reaches createBackground.
                // Example: anchorX 600, target width 100, screenWidth 1000 gives endPoint 700.
                // With shadowMargin 8, right is 708, and with totalWidth 300, left is 400.
                val targetRight = anchorX + targetInfo.width
                val endPoint = min(targetRight, screenWidth)
                val right = endPoint + shadowMargin
                return Rect(
                    right - totalWidth - shadowMargin,
                    computeRect(anchorY, totalHeight, Rect(), data).top,
                    right,
                    computeRect(anchorY, totalHeight, Rect(), data).bottom
                )
            }
            is NotchPositionCenter -> {
                // endPoint holds the left edge and startPoint the right edge. Example: margin 40,
                // screenWidth 1040, center 100, totalWidth 300. That gives edges -50 and 250; the
                // left overflow of 90 pushes the right edge to 340, and the left edge is clamped
                // to 40.
                val centerPoint = anchorX + targetInfo.width / 2
                val anchorWidth = totalWidth / 2
                var endPoint = centerPoint - anchorWidth
                var startPoint = centerPoint + anchorWidth
                // Shift the edge on the side with less room, depending on which side of the screen the target sits
                if (screenWidth - centerPoint > centerPoint - screenMargin) {
                    if (endPoint < screenMargin) startPoint += screenMargin - endPoint
                } else {
                    // Mirror case: overflow past screenWidth moves the left edge further left by
                    // the same amount.
                    if (startPoint > screenWidth) endPoint -= startPoint - screenWidth
                }
                // Both edges are clamped to the margins, then widened by the shadow margin.
                return Rect(
                    max(screenMargin, endPoint) - shadowMargin,
                    computeRect(anchorY, totalHeight, Rect(), data).top,
                    min(screenWidth, startPoint) + shadowMargin,
                    computeRect(anchorY, totalHeight, Rect(), data).bottom
                )
            }
        }
    }

    /**
     * Builds the tooltip content inside the host. It creates a positioner, builds the notch
     * background from the target's horizontal screen span (only left and right are set), and adds
     * the title, description and icon to the host in that order before layoutViews arranges them.
     */
    private fun showNotchedTooltipWithView(
        direction: NotchDirection,
        position: NotchPosition,
        tooltipHost: TooltipHost,
        action: (TooltipData) -> Unit,
        tooltip: TooltipData
    ) {
        val tooltipBase = TooltipPositioner(tooltipHost.context)
        tooltipHost.tooltipBase = tooltipBase
        tooltipHost.tooltipBackground = tooltipBase.createBackground(
            direction,
            position,
            Rect().apply {
                run {
                    val viewLocation = IntArray(2)
                    tooltip.target.view.getLocationOnScreen(viewLocation)
                    left = viewLocation[0]
                    right = left + tooltip.target.view.width
                }
            }
        )
        tooltipBase.apply {
            // A title view is created only for a non-null, non-blank title; otherwise titleView is
            // not assigned here.
            tooltip.title?.takeUnless {
                it.isBlank()
            }?.apply {
                titleView = AlohaTextView(context).apply {
                    typographyStyle = TypographyStyle.TITLE_SMALL_BOLD_INVERTED
                    text = tooltip.title
                    ellipsize = TextUtils.TruncateAt.END
                    id = R.id.aloha_tooltip_title
                    tooltipHost.addView(this)
                }
            }
            val description: AlohaTextView = AlohaTextView(context).apply {
                typographyStyle = TypographyStyle.BODY_SMALL_INVERTED
                text = tooltip.description
                ellipsize = TextUtils.TruncateAt.END
                // The link movement method makes any links in the description clickable.
                movementMethod = LinkMovementMethod.getInstance()
                id = R.id.aloha_tooltip_description
                tooltipHost.addView(this)
            }
            bodyView = description
            // The icon is tinted with the theme's inverted icon colour, and its click runs the
            // action chosen in showTooltip.
            val buttonView = iconView.apply {
                scaleType = ImageView.ScaleType.CENTER
                val iconColor = TypedValue()
                context.theme.resolveAttribute(R.attr.icon_dynamic_inverted, iconColor, true)
                showIcon(tooltip.actionIcon, iconColor.data)
                setOnClickListener(TooltipClickListener(tooltip, action))
                tooltipHost.addView(this)
            }
            layoutViews(
                titleView,
                bodyView,
                buttonView,
                tooltip
            )
        }
    }

    fun dismissTooltip() {
        // EmptyAction makes the final step of the completion block do nothing extra.
        val onDismissed: () -> Unit = EmptyAction
        container.dismiss(invokeCompositeListeners = true) {
            container.removeAllViews()
            // The parent is null if the overlay was never attached, and then the removal is
            // skipped.
            val parent = container.parent as ViewGroup?
            parent?.removeView(container)
            onDismissed()
        }
    }

}
