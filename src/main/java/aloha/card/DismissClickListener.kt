/*
 * Click handler that dismisses the card, whatever view was clicked.
 */
package aloha.card

import android.view.View

class DismissClickListener(private val card: AlohaCard) : View.OnClickListener {
    override fun onClick(viewClicked: View) {
        card.dismiss()
    }
}
