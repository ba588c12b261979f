package aloha.card

import android.view.MotionEvent
import android.view.View
import util.ViewUtils

/** Forwards touch events to the card's touch helper */
class CardTouchForwarder(private val card: AlohaCard) : View.OnTouchListener {
    /**
     * The touch helper is optional; ViewUtils.handleTouch alone decides whether the event is
     * consumed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        card.touchHelper?.o(event)
        return ViewUtils.handleTouch(card.cardContainerRoot, event)
    }
}
