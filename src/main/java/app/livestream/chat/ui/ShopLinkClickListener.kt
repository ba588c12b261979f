/*
 * Click handler for shop items that opens the merchandise URL through the adapter, using the
 * clicked view's context; the item must be a LiveChatMerchandiseModel, or the cast throws.
 */
package app.livestream.chat.ui

import android.view.View
import app.livechat.model.LiveChatItemModel
import app.livechat.model.LiveChatMerchandiseModel

internal class ShopLinkClickListener(
    private val viewModel: ChatMessageAdapter,
    private val m: LiveChatItemModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.startProductPage(view.context, (m as LiveChatMerchandiseModel).url)
    }
}
