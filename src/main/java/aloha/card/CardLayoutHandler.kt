package aloha.card

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.obvaria.asphalt.aloha.button.AlohaCircularButton
import com.obvaria.asphalt.aloha.card.internal.CardContentContainer
import com.valmelin.android.R
import app.card.animation.CardEntranceAnimation
import aloha.card.ToastAnimationListener.ToastHelper

/**
 * Runs the entrance animation once the card has been laid out: the card
 * slides from its hidden position to its resting position while the
 * background fades in.
 */
class CardLayoutHandler(
    private val card: AlohaCard,
    private val onComplete: () -> Unit,
) : View.OnLayoutChangeListener {

    /**
     * Runs at most once: the listener unregisters itself before any other work, so later layouts
     * never replay the entrance.
     */
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        card.snapHelper.initSnapPointsIfNeeded()
        card.initStateTracker()
        card.stateTracker?.state = CardState.EXPANDING

        // The dismiss button only gets an entrance helper on expanded cards;
        // DismissButtonAnimation skips hiding it when the helper is null.
        if (card.positionHelper.config is ExpandedCard) {
            val dismissButtonHelper = CardEntranceAnimation()
            card.dismissButtonHelper = dismissButtonHelper
            val dismissButton = card.cardLayout.findViewById<AlohaCircularButton>(R.id.dialog_card_dismiss)
            dismissButtonHelper.playEntrance(dismissButton)
        }

        // currentPosition is set to the resting top before animating, so the recorded position
        // already matches the animation's end.
        card.currentPosition = card.positionHelper.getCurrentSnapPosition()
        // Registered before the entrance, at the height it slides in with: a height change during the entrance
        // queues pendingAction, which re-settles the card once the entrance has ended.
        card.addLayoutListener()
        // pendingAction runs at most once; it is cleared right after it runs.
        card.animateTo(
            from = card.positionHelper.dismissPosition,
            to = card.currentPosition,
            onStart = {
                ToastHelper.showViewAnimated(card.cardContainerRoot, false)
                card.setupListeners()
            },
            onEnd = {
                card.notifyDragState(false)
                onComplete()
                card.updateExpandDirection()
                card.clearClickActions()
                if (card.cardConfig.focusContentOnShow) {
                    // Focus is sent only after the slide ends, and only when the card spec asks
                    // for it.
                    card.cardLayout.findViewById<CardContentContainer>(R.id.card_content_container)
                        .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                card.pendingAction?.run()
                card.pendingAction = null
            }
        )
        card.backgroundFader?.createAlphaAnimator(0, 128)?.start()
    }
}
