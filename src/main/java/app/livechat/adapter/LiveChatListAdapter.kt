/*
 * Binds live-chat rows by casting each item to a LiveChatItemModel and writing it, according to
 * its subtype, into the matching binding held by a BindingViewHolder. Super-like rows also start a
 * Glide icon load, which is tracked per holder so that a rebind clears it. ListChangeCallback
 * turns ObservableArrayList events into notify calls, while items supplies the counts and the
 * bound data, so both must describe the same list.
 */
package app.livechat.adapter

import android.content.Context
import android.graphics.Typeface
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.os.ConfigurationCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.livechat.model.LiveChatItemModel
import app.livechat.model.LiveChatMerchandiseModel
import app.livechat.model.LiveChatMessageModel
import app.livechat.model.LiveChatMessageSystemModel
import app.livechat.model.LiveChatNewFollowerAnnounceModel
import app.livechat.model.LiveChatSuperLikeModel
import app.livestream.chat.ui.ChatImageLoadTarget
import app.livestream.chat.ui.ChatMessageAdapter
import app.livestream.chat.ui.ShopLinkClickListener
import app.ui.binding5.ClearableTextBinding
import app.ui.binding5.GiftMessageBinding
import app.ui.binding5.ProductDetailBinding
import app.ui.binding5.TextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import java.util.Locale
import java.util.WeakHashMap

/**
 * D is unconstrained, but binding casts every item to LiveChatItemModel and every holder to
 * BindingViewHolder, so any other type throws ClassCastException at bind time.
 */
abstract class LiveChatListAdapter<VH : RecyclerView.ViewHolder, D> : RecyclerView.Adapter<VH>() {
    /**
     * Must be registered on the observed list with addOnListChangedCallback before any notify
     * calls happen; lazy keeps one instance per adapter, so adding and removing it use the same
     * object.
     */
    val Callback by lazy { ListChangeCallback() }
    var items: List<D> = emptyList()

    // The icon load last started for each holder, so it can be cleared when the row is rebound.
    private val pendingLoads = WeakHashMap<RecyclerView.ViewHolder, ChatImageLoadTarget>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // Clearing the earlier target stops a late icon from a recycled row being applied to this
        // row's new item, and the WeakHashMap entry disappears once the holder is collected.
        pendingLoads.remove(holder)?.let { Glide.with(holder.itemView.context).clear(it) }
        // Subclasses must also extend ChatMessageAdapter, because the load target and the
        // shop-link listener receive the adapter through this cast.
        val adapter = this as ChatMessageAdapter
        val bindingHolder = holder as BindingViewHolder<*>
        val m = item as LiveChatItemModel

        when (m) {
            is LiveChatSuperLikeModel -> {
                val binding = bindingHolder.binding as GiftMessageBinding
                binding.message = m

                // Recorded before the load starts, so a rebind that happens while the load is
                // still pending can find it and clear it.
                val target = ChatImageLoadTarget(binding, adapter, m, bindingHolder.binding)
                pendingLoads[holder] = target
                // Decodes the icon at 75 by 75 pixels instead of its full size.
                Glide.with(binding.tvMessage.context)
                    .asBitmap()
                    .apply(RequestOptions().override(75, 75))
                    .load(m.iconUrl)
                    .into(target)
            }
            is LiveChatMerchandiseModel -> {
                val binding = bindingHolder.binding as ProductDetailBinding
                binding.product = m
                binding.productCard.btnAction.setOnClickListener(ShopLinkClickListener(adapter, m))
            }
            is LiveChatMessageModel -> {
                val binding = bindingHolder.binding as TextBinding
                binding.text = m.text
            }
            is LiveChatNewFollowerAnnounceModel -> {
                val binding = bindingHolder.binding as TextBinding
                val message =
                    if (getLanguage(binding.root.context) == "en")
                        m.messageEn
                    else
                        m.messageId
                val builtString = SpannableString.valueOf(message)
                val followerString =
                    m.followerName
                // indexOf finds only the first occurrence. For "Ann followed Bo" with follower
                // "Ann", the range is 0..3 and the span bolds characters 0 to 2. A name that does
                // not appear gives null and no bold.
                val followerRange: IntRange? = range(message, followerString)

                val performerString =
                    m.performerName
                val performerRange: IntRange? = range(message, performerString)

                followerRange?.let {
                    builtString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        it.first,
                        it.last,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                performerRange?.let {
                    builtString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        it.first,
                        it.last,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                binding.text =
                    builtString
            }
            is LiveChatMessageSystemModel -> {
                val binding = bindingHolder.binding as ClearableTextBinding
                binding.clearText = m.text
            }
        }
    }

    /**
     * These events only shift or refresh positions, and none of them replaces items.
     */
    inner class ListChangeCallback : ObservableList.OnListChangedCallback<ObservableArrayList<D>>() {
        override fun onChanged(sender: ObservableArrayList<D>) {
            notifyDataSetChanged()
            Timber.d(sender.toString())
        }

        override fun onItemRangeMoved(
            sender: ObservableArrayList<D>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // Reports a single row moving from fromPosition to toPosition, and itemCount reaches
            // only the log.
            notifyItemMoved(fromPosition, toPosition)
            Timber.d("from : $fromPosition, to : $toPosition, count : $itemCount")
        }

        override fun onItemRangeChanged(
            sender: ObservableArrayList<D>,
            positionStart: Int,
            itemCount: Int
        ) {
            // A null payload asks for a full rebind of each changed row.
            notifyItemRangeChanged(positionStart, itemCount, null)
            Timber.d("start : $positionStart, count : $itemCount")
        }

        override fun onItemRangeInserted(
            sender: ObservableArrayList<D>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeInserted(positionStart, itemCount)
            Timber.d("start : $positionStart, count : $itemCount")
        }

        override fun onItemRangeRemoved(
            sender: ObservableArrayList<D>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeRemoved(positionStart, itemCount)
            Timber.d("start : $positionStart, count : $itemCount")
        }

    }

}

/**
 * Saved app language, or one derived from the device locale ("en", "id", else "en").
 */
private fun getLanguage(context: Context): String? {
    var language = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("Locale.Helper.Selected.Language", "")
    // Both a missing preference, which yields the empty default, and a stored blank value fall
    // back to the device locale.
    if (language.isNullOrBlank()) {
        val locale: Locale? = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        language = when {
            locale == null -> null
            locale.language.equals("en", true) -> "en"
            // Java's Locale reports Indonesian with the legacy code "in", which is mapped to "id".
            // A null locale or any other language ends at "en", so the result is never null.
            locale.language.equals("in", true) -> "id"
            else -> null
        } ?: "en"
    }
    return language
}

/**
 * Position of [query] in [source]; the range's last value is one past the match.
 */
private fun range(source: String, query: String): IntRange? {
    val index = source.indexOf(query)
    return if (index != -1) IntRange(index, index + query.length) else null
}
