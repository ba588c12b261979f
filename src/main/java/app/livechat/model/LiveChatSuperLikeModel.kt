package app.livechat.model

/**
 * @property iconUrl url of the icon loaded for this message
 */
data class LiveChatSuperLikeModel(
    val messageFrom:CharSequence,
    val giftMsgEn:CharSequence,
    val giftMsgId:CharSequence,
    val iconUrl:String
):LiveChatItemModel()
