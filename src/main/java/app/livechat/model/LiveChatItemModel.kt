/*
 * Sealed root of the chat row models, which lets the adapter's when choose a binding for each
 * subtype.
 */
package app.livechat.model

sealed class LiveChatItemModel
