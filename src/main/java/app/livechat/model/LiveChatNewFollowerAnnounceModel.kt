package app.livechat.model

/**
 * @param followerName shown in bold inside the announcement
 * @param performerName shown in bold inside the announcement
 * @param messageEn announcement text used when the app language is English
 * @param messageId announcement text used for any other language
 */
data class LiveChatNewFollowerAnnounceModel(
    val followerName:String,
    val performerName:String,
    val messageEn:String,
    val messageId:String
):LiveChatItemModel()
