/*
 * RecyclerView adapter for the live stream chat that maps each item model to a view type and
 * inflates the matching layout. Super like gifts are rendered by bindMessage, which picks the
 * English or Indonesian gift text and builds the message with an optional bitmap, as supplied by
 * ChatImageLoadTarget. Merchandise links open through startProductPage, which
 * ShopLinkClickListener calls.
 */
package app.livestream.chat.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.preference.PreferenceManager
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.buildGiftMessage
import app.chat.ui.inflateView
import app.livechat.adapter.BindingViewHolder
import app.livechat.adapter.LiveChatListAdapter
import app.livechat.model.LiveChatItemModel
import app.livechat.model.LiveChatMerchandiseModel
import app.livechat.model.LiveChatMessageModel
import app.livechat.model.LiveChatNewFollowerAnnounceModel
import app.livechat.model.LiveChatSuperLikeModel
import app.ui.binding5.GiftMessageBinding
import com.valmelin.android.R

class ChatMessageAdapter : LiveChatListAdapter<RecyclerView.ViewHolder, LiveChatItemModel>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unrecognised view types, including CHAT_TYPE_UNKNOWN, fall back to the system message
        // layout.
        return when (viewType) {
            CHAT_TYPE_PUBLIC -> BindingViewHolder<ViewDataBinding>(
                parent.inflateView(
                    R.layout.item_live_stream_chat_message_public,
                    false
                )
            )
            CHAT_TYPE_SHOP -> BindingViewHolder<ViewDataBinding>(
                parent.inflateView(
                    R.layout.item_live_stream_chat_shop_public,
                    false
                )
            )
            CHAT_TYPE_SUPERLIKE -> BindingViewHolder<ViewDataBinding>(
                parent.inflateView(
                    R.layout.item_live_chat_super_like_2,
                    false
                )
            )
            CHAT_TYPE_FOLLOWER_ANNOUNCE -> BindingViewHolder<ViewDataBinding>(
                parent.inflateView(
                    R.layout.item_live_stream_new_follower_announce,
                    false
                )
            )
            else -> BindingViewHolder<ViewDataBinding>(
                parent.inflateView(
                    R.layout.item_live_stream_chat_message_system,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Branches are tried in order and the first match wins, so if one model class extends
        // another, the earlier check decides its view type.
        return when (val message = items[position]) {
            is LiveChatSuperLikeModel -> CHAT_TYPE_SUPERLIKE
            is LiveChatMerchandiseModel -> CHAT_TYPE_SHOP
            is LiveChatMessageModel -> CHAT_TYPE_PUBLIC
            is LiveChatNewFollowerAnnounceModel -> CHAT_TYPE_FOLLOWER_ANNOUNCE
            else -> CHAT_TYPE_UNKNOWN
        }
    }

    fun bindMessage(
        holder: GiftMessageBinding,
        message: LiveChatSuperLikeModel,
        binding: ViewDataBinding,
        bitmap: Bitmap?
    ) {
        val userName = message.messageFrom
        val context = binding.root.context
        // Language chosen in the app, falling back to the device locale
        var language = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("Locale.Helper.Selected.Language", "")
        // Covers both a missing preference and an empty stored value; a non-blank stored value is
        // used as it stands, so e.g. "fr" is kept and then selects the Indonesian text below.
        if (language.isNullOrBlank()) {
            val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
            language = null
            if (locale != null) {
                val localeLanguage = locale.language
                // Java reports Indonesian under the legacy code "in", which is mapped here to
                // "id"; any other device language ends up as "en".
                if (localeLanguage.equals("en", true)) {
                    language = "en"
                } else if (localeLanguage.equals("in", true)) {
                    language = "id"
                }
            }
            if (language == null) {
                language = "en"
            }
        }
        // Only "en" selects giftMsgEn; every other language value, not just "id", selects
        // giftMsgId.
        val text = (if (language == "en") message.giftMsgEn else message.giftMsgId).toString()
        // The bitmap is null when this is called from the failed-load path of ChatImageLoadTarget.
        buildGiftMessage(
            userName = userName,
            message = text,
            paid = true,
            image = bitmap,
            context = holder.tvMessage.context
        ).run {
            holder.setText(this)
        }
    }

    fun startProductPage(context: Context, url: String) {
        // Opens the URL in whatever app handles ACTION_VIEW; when no such app exists, the
        // exception is caught and the click does nothing.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no app can open the link
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val CHAT_TYPE_UNKNOWN = 0
        const val CHAT_TYPE_PUBLIC = 1
        const val CHAT_TYPE_SHOP = 2
        const val CHAT_TYPE_SUPERLIKE = 3
        const val CHAT_TYPE_FOLLOWER_ANNOUNCE = 4
    }
}
