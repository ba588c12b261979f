/*
 * Plain chat message whose text is bound unchanged into a TextBinding row.
 */
package app.livechat.model

data class LiveChatMessageModel(val text: CharSequence) : LiveChatItemModel()
