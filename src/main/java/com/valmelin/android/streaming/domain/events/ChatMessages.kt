/*
 * Models the JSON chat events of a live stream as a sealed hierarchy of kotlinx.serialization data
 * classes, and turns some of them into calls on the public chat view model. serializersByCode maps
 * each "ct" code to the serializer of one subclass. Once decoded, a subclass that implements
 * EventListener is handled through onEvent, which casts its receiver to
 * LiveStreamPublicChatViewModel and adds a chat line, forwards a gift chip or sets the
 * leaderboard. Subclasses without EventListener carry data only and have no handler here.
 * Instances share no state.
 */
package com.valmelin.android.streaming.domain.events

import app.chat.ui.LiveStreamPublicChatViewModel
import app.chat.ui.UiUtilsKt.buildGiftMessage
import app.ui.callback.Event2 as ChatEventReceiver
import app.ui.callback.EventListener
import calletec.chip.model.CalleTecChip
import app.livechat.model.LiveChatMerchandiseModel
import app.livechat.model.LiveChatMessageModel
import app.livechat.model.LiveChatNewFollowerAnnounceModel
import app.livechat.model.LiveChatSuperLikeModel
import app.common.ellipsize
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardData
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every subclass carries its own ct field, so the code that picked the serializer is also in the
 * decoded value. ChatPaidGiftEvent relies on this to tell its two codes apart.
 */
sealed class ChatMessages {
    /**
     * Only ct and gift_ctr are required. A missing status decodes as an empty string, and the
     * gift_ctr value is exposed as initialFreeLikes.
     */
    @Serializable
    data class ChatAuth(
        @SerialName("ct") val ct: Int,
        @SerialName("status") val status: String = "",
        @SerialName("gift_ctr") val initialFreeLikes: Int,
    ) : ChatMessages()

    /**
     * All four fields are required. A payload missing any of them fails to decode, and there is no
     * onEvent for this type.
     */
    @Serializable
    data class ChatLiveUsersCount(
        @SerialName("cnt") val cnt: Long,
        @SerialName("ct") val ct: Int,
        @SerialName("rid") val rid: String,
        @SerialName("url") val url: String,
    ) : ChatMessages()

    /**
     * The sender name is passed through ellipsize(15), while ChatShoutMessage hands frm through
     * unchanged.
     */
    @Serializable
    data class ChatPublicMessage(
        @SerialName("ct") val ct: Int,
        @SerialName("msg") val msg: String,
        @SerialName("frm") val frm: String,
    ) : ChatMessages(), EventListener {
        /**
         * This is a body property with a default, so it is optional in the JSON. When the key is
         * absent, it holds the device time at the moment of decoding, not the time the message was
         * sent.
         */
        @SerialName("timeCreated")
        val timeCreated: Long = System.currentTimeMillis()

        /**
         * The chat line is built before the null check, so the model is created even when there is
         * no receiver to take it.
         */
        override fun onEvent(event: ChatEventReceiver?) {
            val chatMessage = LiveChatMessageModel(
                text = buildGiftMessage(frm.ellipsize(15), msg, true, null, null),
            )
            // A null receiver is ignored. A non-null one must be a LiveStreamPublicChatViewModel
            // for the cast to succeed.
            event?.let {
                (event as LiveStreamPublicChatViewModel).addMessage(chatMessage)
            }
        }
    }

    /**
     * Codes 82 and 84 both decode into this class. Each gift name and gift text field comes as a
     * pair, the En and Id variants, and both variants are formatted on every event.
     */
    @Serializable
    data class ChatPaidGiftEvent(
        @SerialName("id") val giftInstanceId: Int,
        @SerialName("ct") val ct: Int,
        @SerialName("gift_en") val giftEn: String,
        @SerialName("gift_id") val giftId: String,
        @SerialName("title_en") val giftNameEn: String,
        @SerialName("title_id") val giftNameId: String,
        @SerialName("message") val userMessage: String,
        @SerialName("frm") val messageFrom: String,
        @SerialName("icon") val iconUrl: String,
        @SerialName("gift_level") val giftLevel: String,
        @SerialName("gift_timer") val giftTimer: Int,
    ) : ChatMessages(), EventListener {
        /**
         * The result joins the gift text, the gift name and the literal [ic_gift] token, then adds
         * the message on a new line only when one exists. For example, ("sent ", "", "Rose") gives
         * "sent Rose[ic_gift]", and ("sent ", "hi", "Rose") gives "sent Rose[ic_gift]\nhi".
         */
        fun formatGiftText(giftText: String, message: String, giftName: String): String =
            if (message.isEmpty()) {
                String.format("%s%s%s", giftText, giftName, "[ic_gift]")
            } else {
                String.format(
                    "%s%s%s\n%s",
                    giftText,
                    giftName,
                    "[ic_gift]",
                    message
                )
            }

        /**
         * The branch is chosen by the decoded ct. Any value other than 82 or 84 does nothing.
         */
        override fun onEvent(event: ChatEventReceiver?) {
            when (ct) {
                // The chat line is added before the chip is forwarded. Both use the same iconUrl,
                // and the chip's id is the gift instance id, not giftId.
                82 -> {
                    event?.let {
                        // The sender name passes through ellipsize(15) for the chat line, but the
                        // CalleTecChip below gets the full messageFrom.
                        val paidGiftModel = LiveChatSuperLikeModel(
                            messageFrom = messageFrom.ellipsize(15),
                            giftMsgEn = formatGiftText(
                                giftEn,
                                userMessage,
                                giftNameEn
                            ),
                            giftMsgId = formatGiftText(
                                giftId,
                                userMessage,
                                giftNameId
                            ),
                            iconUrl = iconUrl,
                        )
                        (event as LiveStreamPublicChatViewModel).apply {
                            addMessage(paidGiftModel)
                            handlePaidGiftFromUser(
                                CalleTecChip(
                                    id = giftInstanceId,
                                    giftTitle = messageFrom,
                                    giftIconURL = iconUrl,
                                )
                            )
                        }
                    }
                }

                // This code only forwards a chip through handlePaidGiftFromHistory and adds no
                // chat line. It also skips text formatting, so the message and gift name fields
                // are unused here.
                84 -> {
                    event?.let {
                        (event as LiveStreamPublicChatViewModel).handlePaidGiftFromHistory(
                            CalleTecChip(
                                id = giftInstanceId,
                                giftTitle = messageFrom,
                                giftIconURL = iconUrl,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every field, including the whole nested merchandise object and its store, is required. Any
     * missing key fails the decode.
     */
    @Serializable
    data class ChatMerchandiseModel(
        @SerialName("ct") val ct: Int,
        @SerialName("mdse") val merchandise: MerchandiseModel,
        @SerialName("rid") val rid: String
    ) : ChatMessages(), EventListener {
        /**
         * Fields are renamed on the way into LiveChatMerchandiseModel. title becomes product,
         * store.name becomes marketplace and link becomes url.
         */
        @Serializable
        data class MerchandiseModel(
            @SerialName("id") val id: String,
            @SerialName("link") val link: String,
            @SerialName("action") val action: String,
            @SerialName("store") val store: Store,
            @SerialName("title") val title: String
        ) {
            @Serializable
            data class Store(
                @SerialName("icon") val icon: String,
                @SerialName("name") val name: String
            )
        }

        /**
         * rid and ct are decoded but not passed to the chat model.
         */
        override fun onEvent(event: ChatEventReceiver?) {
            event?.let {
                (event as LiveStreamPublicChatViewModel).addMessage(
                    LiveChatMerchandiseModel(
                        id = merchandise.id,
                        product = merchandise.title,
                        marketplace = merchandise.store.name,
                        url = merchandise.link,
                        iconUrl = merchandise.store.icon,
                        action = merchandise.action
                    )
                )
            }
        }
    }

    /**
     * All four fields are required.
     */
    @Serializable
    data class ChatShoutMessage(
        @SerialName("ct") val ct: Int,
        @SerialName("rid") val rid: String,
        @SerialName("msg") val msg: String,
        @SerialName("frm") val frm: String
    ) : ChatMessages(), EventListener {
        /**
         * This uses addPublicMessage with the raw sender and message rather than building a chat
         * model with addMessage.
         */
        override fun onEvent(event: ChatEventReceiver?) {
            event?.let {
                (event as LiveStreamPublicChatViewModel).addPublicMessage(
                    sender = frm,
                    message = msg
                )
            }
        }
    }

    /**
     * This type is data only. ctr holds the counter value and has no default.
     */
    @Serializable
    data class ChatFreeLikeUpdate(
        @SerialName("ct") val ct: Int,
        @SerialName("ctr") val ctr: Int
    ) : ChatMessages()

    /**
     * Only ct and rid are required. Every other field falls back to its default, so a payload with
     * just those two keys yields the title "Tip-O-Meter", theme "bar", progress 0.0 and goal 0.
     */
    @Serializable
    data class ChatTipMeterUpdate(
        @SerialName("ct") val ct: Int,
        @SerialName("rid") val roomId: String,
        @SerialName("title") val title: String = "Tip-O-Meter",
        @SerialName("desc") val description: String = "",
        @SerialName("theme") val theme: String = "bar",
        @SerialName("unit") val unit: String = "",
        @SerialName("progress") val progress: Double = 0.0,
        @SerialName("goal") val goal: Int = 0
    ) : ChatMessages()

    /**
     * Every field except ct has a default. A payload with no leaderboard key gives an empty list,
     * a total of 0 and the type "virtual_gift".
     */
    @Serializable
    data class ChatVGLeaderboardData(
        @SerialName("ct") val ct: Int,
        @SerialName("rid") val roomId: String = "",
        @SerialName("leaderboard_type") val leaderboardType: String = "virtual_gift",
        @SerialName("leaderboard") val leaderboard: List<VGLeaderboardItem> = emptyList(),
        @SerialName("unit") val unit: String = "",
        @SerialName("total") val total: Int = 0,
    ) : ChatMessages(), EventListener {
        /**
         * The arguments are passed by position, so their order here must stay in step with
         * VGLeaderboardData's constructor parameters.
         */
        override fun onEvent(event: ChatEventReceiver?) {
            event?.let {
                (event as LiveStreamPublicChatViewModel).setLeaderboard(
                    VGLeaderboardData(
                        ct,
                        roomId,
                        leaderboardType,
                        leaderboard,
                        unit,
                        total,
                    )
                )
            }
        }
    }

    /**
     * message has no default, so a payload without it fails to decode even though the name fields
     * default to empty.
     */
    @Serializable
    data class ChatNewFollowerAnnounce(
        @SerialName("ct") val ct: Int,
        @SerialName("rid") val roomId: String = "",
        @SerialName("follower_name") val followerName: String = "",
        @SerialName("performer_name") val performerName: String = "",
        @SerialName("message") val message: Message,
    ) : ChatMessages(), EventListener {

        /**
         * Either text may be absent and then decodes as an empty string.
         */
        @Serializable
        data class Message(
            @SerialName("id") val id: String = "",
            @SerialName("en") val en: String = "",
        )

        /**
         * The nested message is split into messageEn and messageId for the chat model, and ct and
         * roomId are not forwarded.
         */
        override fun onEvent(event: ChatEventReceiver?) {
            event?.let {
                (event as LiveStreamPublicChatViewModel).addMessage(
                    LiveChatNewFollowerAnnounceModel(
                        followerName = followerName,
                        performerName = performerName,
                        messageEn = message.en,
                        messageId = message.id,
                    )
                )
            }
        }
    }

    /**
     * Codes 82 and 84 share one serializer, and the ct inside the payload later picks the branch
     * in onEvent. A code with no entry here has no serializer in this map.
     */
    companion object {
        // Serializers keyed by the "ct" code of an incoming chat event.
        val serializersByCode: Map<Int, KSerializer<out ChatMessages>> = mapOf(
            10 to ChatAuth.serializer(),
            20 to ChatPublicMessage.serializer(),
            36 to ChatLiveUsersCount.serializer(),
            38 to ChatShoutMessage.serializer(),
            60 to ChatMerchandiseModel.serializer(),
            81 to ChatFreeLikeUpdate.serializer(),
            82 to ChatPaidGiftEvent.serializer(),
            84 to ChatPaidGiftEvent.serializer(),
            85 to ChatTipMeterUpdate.serializer(),
            86 to ChatVGLeaderboardData.serializer(),
            90 to ChatNewFollowerAnnounce.serializer(),
        )
    }
}
