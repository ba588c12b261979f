/*
 * Runnable that dismisses the card, which DismissButtonAnimation posts after 50 ms.
 */
package aloha.card

class CollapseRunnable(private val card: AlohaCard) : Runnable {
    override fun run() {
        card.dismiss()
    }
}
