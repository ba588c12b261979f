/*
 * Describes one post-event statistic as a sealed family of six kinds. Each subclass fixes its type
 * constant, icon drawable and label string, so callers supply only the count. Each subclass
 * defines its own equality, hashing and text form from that count alone. This lets two items of
 * one kind with the same count be treated as one value.
 */
package postevent.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valmelin.android.R

/**
 * Model for post debrief information.
 */
sealed class StatItem(
    val type: Int,
    @DrawableRes val iconResId: Int,
    val statNum: Int,
    @StringRes val labelResId: Int
) {
    /**
     * Represents MAX CCU for a broadcasted live stream.
     *
     * @param statNum statistic number.
     */
    class MaxCCU(statNum: Int) : StatItem(
        TYPE_MAX_CCU,
        R.drawable.default_play_spot_clapper_board,
        statNum,
        R.string.label_max_ccu
    ) {

        /**
         * Equal only to the same subclass with the same count, so MaxCCU(5) equals MaxCCU(5) but
         * not TotalLikes(5). The inherited icon, label and type are fixed per subclass and need no
         * check.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            else -> other is MaxCCU && statNum == other.statNum
        }

        /**
         * The hash is the count itself, so equal items hash alike. MaxCCU(5) and TotalLikes(5)
         * both hash to 5 yet stay unequal.
         */
        override fun hashCode() = statNum

        /**
         * Prints the subclass name and count only, e.g. MaxCCU(statNum=12).
         */
        override fun toString() = "MaxCCU(statNum=$statNum)"
    }

    /**
     * Represents total broadcast stream likes.
     *
     * @param statNum statistic number.
     */
    class TotalLikes(statNum: Int) : StatItem(
        TYPE_TOTAL_LIKES,
        R.drawable.default_play_spot_love,
        statNum,
        R.string.label_total_likes
    ) {

        override fun equals(other: Any?) = when {
            this === other -> true
            else -> other is TotalLikes && statNum == other.statNum
        }

        override fun hashCode() = statNum

        override fun toString() = "TotalLikes(statNum=$statNum)"
    }

    /**
     * Represents total broadcast stream chats.
     *
     * @param statNum statistic number.
     */
    class TotalChats(statNum: Int) : StatItem(
        TYPE_TOTAL_CHATS,
        R.drawable.default_chat_mini_spot_group,
        statNum,
        R.string.label_total_chats
    ) {

        override fun equals(other: Any?) = when {
            this === other -> true
            else -> other is TotalChats && statNum == other.statNum
        }

        override fun hashCode() = statNum

        override fun toString() = "TotalChats(statNum=$statNum)"
    }

    /**
     * Represents Virtual Gifts.
     *
     * @param statNum statistic number.
     */
    class TotalGifts(statNum: Int) : StatItem(
        TYPE_TOTAL_GIFTS,
        R.drawable.default_play_spot_virtual_gift,
        statNum,
        R.string.label_total_gifts
    ) {

        override fun equals(other: Any?) = when {
            this === other -> true
            else -> other is TotalGifts && statNum == other.statNum
        }

        override fun hashCode() = statNum

        override fun toString() = "TotalGifts(statNum=$statNum)"
    }

    /**
     * Represents total broadcast shout-outs, with type 4.
     */
    class TotalShouts(statNum: Int) : StatItem(
        TYPE_TOTAL_SHOUT_OUTS,
        R.drawable.default_play_spot_shout_out,
        statNum,
        R.string.label_total_shouts
    ) {

        override fun equals(other: Any?) = when {
            this === other -> true
            else -> other is TotalShouts && statNum == other.statNum
        }

        override fun hashCode() = statNum

        override fun toString() = "TotalShouts(statNum=$statNum)"
    }

    /**
     * Represents total broadcast link clicks.
     *
     * @param statNum statistic number.
     */
    class TotalClicks(statNum: Int) : StatItem(
        TYPE_TOTAL_CLICKS,
        R.drawable.default_play_mini_spot_onboarding_tap,
        statNum,
        R.string.label_total_clicks
    ) {

        override fun equals(other: Any?) = when {
            this === other -> true
            else -> other is TotalClicks && statNum == other.statNum
        }

        override fun hashCode() = statNum

        override fun toString() = "TotalClicks(statNum=$statNum)"
    }

    /**
     * Six distinct type codes, 0 to 5. Each subclass passes exactly one of them: MaxCCU 0,
     * TotalLikes 1, TotalChats 2, TotalGifts 3, TotalShouts 4, TotalClicks 5.
     */
    companion object {
        const val TYPE_MAX_CCU = 0
        const val TYPE_TOTAL_LIKES = 1
        const val TYPE_TOTAL_CHATS = 2
        const val TYPE_TOTAL_GIFTS = 3
        const val TYPE_TOTAL_SHOUT_OUTS = 4
        const val TYPE_TOTAL_CLICKS = 5
    }
}
