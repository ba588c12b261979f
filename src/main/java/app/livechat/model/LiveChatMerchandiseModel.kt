/*
 * Product row, which the adapter binds to a product card whose action button gets a
 * ShopLinkClickListener.
 */
package app.livechat.model

data class LiveChatMerchandiseModel(
    val id:String,
    val product:String,
    val marketplace:String,
    val url:String,
    val iconUrl:String,
    val action:String) : LiveChatItemModel()
