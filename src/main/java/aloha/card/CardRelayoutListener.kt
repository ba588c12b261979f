/*
 * On a container layout, removes and clears the listener held in containerLayoutListener, then
 * takes the new top as the current position and recomputes snap points.
 */
package aloha.card

import android.view.View

class CardRelayoutListener(private val card: AlohaCard) : View.OnLayoutChangeListener {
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
        card.cardContainerRoot.removeOnLayoutChangeListener(card.containerLayoutListener)
        card.containerLayoutListener = null
        card.currentPosition = top
        card.updateSnapPoints(false)
    }
}
