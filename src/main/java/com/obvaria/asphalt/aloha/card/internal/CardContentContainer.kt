package com.obvaria.asphalt.aloha.card.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import app.card.animation.SwipeDirection

/**
 * Holds a card's content. A vertical nested scroll of the content first offers its movement to
 * the card (moving down is positive), and the card settles when the scroll stops.
 */
class CardContentContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), NestedScrollingParent3 {

    private val parentHelper = NestedScrollingParentHelper(this)
    private var consumeNestedScroll: ((View, Int) -> Int)? = null
    private var onNestedScrollStop: ((SwipeDirection) -> Unit)? = null
    private var onNestedScrollStart: (() -> Boolean)? = null
    private var movedCard = false
    private var lastDirection = SwipeDirection.UPWARDS

    /**
     * Takes the scrolling view and the card's movement, and returns how much of it the card took.
     */
    fun setConsumeNestedScroll(consumer: (View, Int) -> Int) {
        consumeNestedScroll = consumer
    }

    fun setOnNestedScrollStop(listener: (SwipeDirection) -> Unit) {
        onNestedScrollStop = listener
    }

    /**
     * Decides whether the card takes part in a nested scroll that is starting.
     */
    fun setOnNestedScrollStart(listener: () -> Boolean) {
        onNestedScrollStart = listener
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 && onNestedScrollStart?.invoke() == true

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        movedCard = false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A finger moving up scrolls the content by a positive dy and moves the card up.
        val cardOffset = consumeNestedScroll?.invoke(target, -dy) ?: 0
        if (cardOffset != 0) {
            movedCard = true
            lastDirection = if (cardOffset > 0) SwipeDirection.DOWNWARD else SwipeDirection.UPWARDS
        }
        consumed[1] = -cardOffset
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) = Unit

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) = Unit

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
        if (movedCard) {
            movedCard = false
            onNestedScrollStop?.invoke(lastDirection)
        }
    }

    override fun getNestedScrollAxes(): Int = parentHelper.nestedScrollAxes
}
