/*
 * System message whose optional text goes into a ClearableTextBinding's clearText.
 */
package app.livechat.model

data class LiveChatMessageSystemModel(val text: CharSequence? = null) : LiveChatItemModel()
