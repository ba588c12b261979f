/*
 * Derives the card's resting, dismiss and snap tops in pixels from a PositionProvider and the
 * card's type, and converts a travel distance into a duration. Each position is computed lazily on
 * first read, without synchronisation. Later changes in the provider's answers are therefore not
 * seen. Snap tops are read from the CardSnapHelper's map.
 */
package app.card.animation

import aloha.card.CardBase
import aloha.card.CollapsedCard
import aloha.card.ExpandedCard
import aloha.card.FixedSnapCard
import aloha.card.SnapCard
import aloha.card.SnappableCard
import kotlin.math.abs
import kotlin.math.max

internal class CardSnapCalculator(
    callback: PositionProvider,
    val config: CardBase,
    var cardSnapHelper: CardSnapHelper,
) {

    /**
     * Starts from getBottomOffset. Collapsed, expanded and fixed-snap cards take the larger of
     * that and getTopOffset, while snappable cards keep getBottomOffset.
     */
    val topPosition: Int by lazy(LazyThreadSafetyMode.NONE) {
        var topPosition = callback.getBottomOffset()
        val bottomPosition = callback.getTopOffset()
        topPosition = when (config) {
            is CollapsedCard, is ExpandedCard, is FixedSnapCard -> max(topPosition, bottomPosition)
            is SnappableCard -> topPosition
        }
        topPosition
    }
    val bottomPosition: Int by lazy(LazyThreadSafetyMode.NONE) { dismissPosition }

    /**
     * Milliseconds equal the direction's factor divided by screen density, times the pixels
     * travelled, truncated. For example, factor 2, density 2 and a move from 800 to 300 give 500;
     * equal ends give 0.
     */
    fun getAnimationDuration(from: Int, to: Int): Long =
        ((if (from - to > 0) config.behavior.upwards.durationFactor else config.behavior.downwards.durationFactor)
                / config.parentView.resources.displayMetrics.density * abs(from - to)).toLong()

    /**
     * getValue throws if the current percentage has no entry, so snap points must be computed
     * before this call. An index of -1 falls back to topPosition.
     */
    fun getCurrentSnapPosition(): Int =
        if (config is SnappableCard && config.currentSnapIndex != -1) {
            cardSnapHelper.snapPointsMap.getValue(config.snapPoints[config.currentSnapIndex])
        } else topPosition

    val minTopPosition: Int by lazy(LazyThreadSafetyMode.NONE) { callback.getMinTopPosition() }
    /**
     * Snap cards dismiss at the parent height minus getBottomOffset; other cards at topPosition
     * plus minTopPosition.
     */
    val dismissPosition: Int by lazy(LazyThreadSafetyMode.NONE) {
        when (config) {
            is SnapCard -> config.parentView.height - callback.getBottomOffset()
            else -> topPosition + minTopPosition
        }
    }
    private val snapLimitPosition: Int by lazy(LazyThreadSafetyMode.NONE) {
        dismissPosition - (cardSnapHelper.snapPointsMap.values.minOrNull() ?: 0)
    }

    interface PositionProvider {
        fun getTopOffset(): Int

        fun getBottomOffset(): Int

        fun getMinTopPosition(): Int
    }
}
