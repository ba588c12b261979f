/*
 * Supplies a rounded-rectangle body and horizontal notch placement for NotchDrawable. With
 * NotchPositionCenter the notch is steered toward the centre of viewPosition, limited by a theme
 * spacing and the shadow margins. With NotchPositionOffset it sits a fixed distance in from the
 * right edge, and the nearby corner may use a tighter radius. Both bodies are inset left and right
 * by the shadow margin sum and extend toward the notch so they overlap its base.
 */
package app.ui.notch.drawable

import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import e.c.a.a.theme.resolveAttrDimension as resolveDimensionAttr
import app.tooltip.NotchDirection
import app.tooltip.NotchPosition
import app.tooltip.NotchPositionCenter
import app.tooltip.NotchPositionOffset
import app.ui.notch.shadow.ShadowProperties
import app.ui.notch.shadow.ShadowPropertiesCache
import aloha.card.ToastAnimationListener
import com.valmelin.android.R

class NotchedRectDrawable(
    context: Context,
    notchDirection: NotchDirection,
    private val notchPosition: NotchPosition,
    private val viewPosition: Rect
) : NotchDrawable(context, notchDirection) {

    private val notchRadius: Float = ToastAnimationListener.ToastHelper.dpToPx(20f, context)
    /**
     * 13dp for offsets under 15dp, otherwise 20dp; only the corner next to the notch uses it
     * (top-right or bottom-right).
     */
    private val narrowCornerRadius: Float =
        if(notchPosition.offset < ToastAnimationListener.ToastHelper.dpToPx(15f, context)) {
            ToastAnimationListener.ToastHelper.dpToPx(13f, context)
        } else {
            notchRadius
        }

    /**
     * Runs after the base constructor and before shadow below reads the cache.
     */
    init {
        if(ShadowPropertiesCache.instance == null) {
            ShadowPropertiesCache.instance = ShadowPropertiesCache(context)
        }
    }

    private val shadow: ShadowProperties? = ShadowPropertiesCache.instance?.properties

    /**
     * Returns the left x of the notch base. Offset case at 1 px per dp: right 500, offset 30 and
     * margin 8 give 500 - 2.75 - 20 - 30 - 8 - 0.5 = 438.75.
     */
    override fun computeNotchX(left: Int, right: Int, notchOffset: Int): Float {
        val startOffset = ToastAnimationListener.ToastHelper.getMarginSum(shadow)
        val notchInset = ToastAnimationListener.ToastHelper.dpToPx(2.75f, context)
        return when(notchPosition) {
            is NotchPositionCenter -> {
                val horizontalSpacing = context.resolveDimensionAttr(R.attr.spacing_4x).toInt()

                // Example with width 400 (arrowX 200), margin 8 and spacing 16: a target centre of
                // 300 gives 208 <= 284, so arrowX = 300 - notchOffset; a centre of 150 gives 200 >
                // 134, so arrowX = 142; a centre of 220 passes neither test and leaves 200. The
                // result is then moved left by half the notch width.
                var arrowX: Int = (right - left) / 2
                val halfTarget: Int = viewPosition.centerX()
                val margin: Int = ToastAnimationListener.ToastHelper.getMarginSum(shadow).toInt()

                if(arrowX + margin <= halfTarget - horizontalSpacing) {
                    arrowX = halfTarget - notchOffset
                } else if(arrowX > halfTarget - horizontalSpacing){
                    arrowX = halfTarget - horizontalSpacing + margin
                }

                arrowX - notchWidth / 2f
            }
            is NotchPositionOffset -> right - notchInset - notchWidth - notchPosition.offset - startOffset - ToastAnimationListener.ToastHelper.dpToPx(0.5f, context)
        }

    }

    override fun createTopBody(rect: Rect): Path {
        val shadowWidth = ToastAnimationListener.ToastHelper.getMarginSum(shadow)

        val start = rect.left + shadowWidth
        val end = rect.right - shadowWidth

        // Radii run top-left, top-right, bottom-right, bottom-left in x/y pairs, so the offset
        // case narrows only the top-right corner.
        val corners = when(notchPosition) {
            is NotchPositionCenter -> floatArrayOf(
                notchRadius, notchRadius,
                notchRadius, notchRadius,
                notchRadius, notchRadius,
                notchRadius, notchRadius
            )
            is NotchPositionOffset -> floatArrayOf(
                notchRadius, notchRadius,
                narrowCornerRadius, narrowCornerRadius,
                notchRadius, notchRadius,
                notchRadius, notchRadius
            )
        }

        val bodyPath = Path()
        // The top starts curveRadius above the notch base (13dp versus 18dp below the edge), so
        // the body and notch overlap by 5dp and fill as one shape.
        bodyPath.addRoundRect(
            RectF(
                start,
                rect.top + baseOffset - curveRadius,
                end,
                rect.bottom.toFloat()
            ),
            corners,
            Path.Direction.CW
        )
        return bodyPath
    }

    override fun createBottomBody(rect: Rect): Path {
        val shadowWidth = ToastAnimationListener.ToastHelper.getMarginSum(shadow)
        val start = rect.left + shadowWidth
        val end = rect.right - shadowWidth

        val corners = when(notchPosition) {
            is NotchPositionCenter -> floatArrayOf(
                notchRadius, notchRadius,
                notchRadius, notchRadius,
                notchRadius, notchRadius,
                notchRadius, notchRadius
            )
            is NotchPositionOffset -> floatArrayOf(
                notchRadius, notchRadius,
                notchRadius, notchRadius,
                narrowCornerRadius, narrowCornerRadius,
                notchRadius, notchRadius
            )
        }

        val bodyPath = Path()
        // Mirrors the top body: the bottom ends curveRadius past the downward notch's base, and
        // the offset case narrows the bottom-right corner.
        bodyPath.addRoundRect(
            RectF(
                start,
                rect.top.toFloat(),
                end,
                rect.bottom - baseOffset + curveRadius
            ),
            corners,
            Path.Direction.CCW
        )
        return bodyPath
    }
}
