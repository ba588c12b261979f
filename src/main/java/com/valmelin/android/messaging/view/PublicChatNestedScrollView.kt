/*
 * A NestedScrollView whose scrolling and top and bottom fading edges can be switched off through
 * XML attributes or properties. It also reports touch events to an optional listener.
 */
package com.valmelin.android.messaging.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.chat.ui.AttrIds

class PublicChatNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs, 0) {
    private var isScrollable: Boolean = true
    var showTopFade: Boolean = true
    var showBottomFade: Boolean = true
    var touchEventListener: ((event: MotionEvent) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, AttrIds.tabAttrs, 0, 0).apply {
            isScrollable = getBoolean(1, true)
            showTopFade = getBoolean(2, true)
            showBottomFade = getBoolean(0, true)
            recycle()
        }
    }

    fun setScrollable(scrollable: Boolean){this.isScrollable = scrollable}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The listener sees events passed to both onInterceptTouchEvent and onTouchEvent, so it
        // can receive one event twice.
        touchEventListener?.let { it(ev) }

        // Returning false when not scrollable means this view neither consumes the gesture nor
        // intercepts it from its children.
        return if (isScrollable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        touchEventListener?.let { it(ev) }

        return if (isScrollable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        // A strength of zero removes the fade on that edge.
        return if(showTopFade) super.getTopFadingEdgeStrength() else 0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return if(showBottomFade) super.getBottomFadingEdgeStrength() else 0f
    }
}
