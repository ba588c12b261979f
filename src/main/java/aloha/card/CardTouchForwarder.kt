/*
 * Feeds each touch to the drag helper when one exists, and returns true only when
 * ToastHelper.isInTouchArea accepts the touch's raw screen coordinates.
 */
package aloha.card

import android.view.MotionEvent
import android.view.View
import aloha.card.ToastAnimationListener.ToastHelper

/** Forwards touch events to the card's touch helper */
class CardTouchForwarder(private val card: AlohaCard) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        card.dragHelper?.processTouchEvent(event)
        return ToastHelper.isInTouchArea(card.cardContainerRoot, event.rawX, event.rawY)
    }
}
