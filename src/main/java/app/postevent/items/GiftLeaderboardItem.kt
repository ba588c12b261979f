/*
 * Renders one gift leaderboard row as a Groupie item. The first three adapter positions get a star
 * icon and text spacing. The value is shown as a percentage or as a compact "Rp" amount, and the
 * text template is chosen by leaderboard type and rank. Visibility and margin are set on every
 * bind because RecyclerView reuses row views.
 */
package app.postevent.items

import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.core.view.isVisible
import app.common.support.CompactNumberFormatter
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.models.giftleaderboard.GiftLeaderboardData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class GiftLeaderboardItem(
    private val model: GiftLeaderboardData,
    private val valueUnit: String,
    private val leaderboardType: String
) : Item<GroupieViewHolder>() {

    companion object {
        /**
         * Star drawables for adapter positions 0 to 2. Positions 3 and up have no entry, and their
         * icon is hidden anyway.
         */
        private val STAR_MAP = mapOf(
            0 to R.drawable.ic_star_1,
            1 to R.drawable.ic_star_2,
            2 to R.drawable.ic_star_3
        )
    }

    override fun getLayout(): Int {
        return R.layout.post_event_item_view_chip
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val icon = holder.itemView.findViewById<ImageView>(android.R.id.icon)
        val textView = holder.itemView.findViewById<TextView>(android.R.id.text1)

        // position is the 0-based adapter index, which is separate from model.leaderboardPosition.
        // Both margin branches assign a value, so a reused view from a top row drops its spacing.
        icon.isVisible = position < 3
        (textView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = if (position < 3) {
            textView.context.resources.getDimensionPixelSize(R.dimen.gift_history_leaderboard_icon_text_space)
        } else 0

        val value = with(textView.context) {
            when (valueUnit) {
                "percentage" -> if (model.value < 1.00) {
                    getString(R.string.virtual_gift_leaderboard_percent_format_less_than_one)
                } else {
                    // Uses pattern "0" with up to 12 fraction digits and English symbols, so 12.5
                    // prints as "12.5" and 40.0 as "40", always with a dot.
                    val numberFormat = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).apply {
                        maximumFractionDigits = 12
                    }
                    val formattedNumber = numberFormat.format(model.value)
                    getString(R.string.virtual_gift_leaderboard_percent_format_string).format(formattedNumber)
                }
                else -> {
                    // Any unit other than "percentage" is truncated by toLong (1999.9 becomes
                    // 1999), compact-formatted, and then prefixed with "Rp ".
                    val formatted = CompactNumberFormatter.formatCompact(
                        value = model.value.toLong(),
                        // Falls back to the device locale when no app language was selected
                        locale = PreferenceManager.getDefaultSharedPreferences(this)
                            .getString("Locale.Helper.Selected.Language", "")
                            .takeUnless { it.isNullOrBlank() }
                            ?: ConfigurationCompat.getLocales(resources.configuration).get(0)?.language.let { language ->
                                when {
                                    language.equals("en", ignoreCase = true) -> "en"
                                    // Android reports Indonesian with the old code "in", which is
                                    // mapped to "id". Any other language, or a null first locale,
                                    // falls through to "en".
                                    language.equals("in", ignoreCase = true) -> "id"
                                    else -> "en"
                                }
                            }
                    )
                    "Rp %s".format(formatted)
                }
            }
        }

        // Ranks 1 to 3 use the two-argument template (username, value). Rank 4 and up use the
        // three-argument template (rank, username, value).
        textView.text = when (leaderboardType) {
            "tip_meter" -> if (model.leaderboardPosition < 4) {
                textView.context.getString(R.string.vg_leaderboard_big_three_text_format_tip_meter).format(model.username, value)
            } else {
                textView.context.getString(R.string.vg_leaderboard_others_text_format_tip_meter).format(model.leaderboardPosition, model.username, value)
            }

            else -> if (model.leaderboardPosition < 4) {
                textView.context.getString(R.string.vg_leaderboard_big_three_text_format_normal).format(model.username, value)
            } else {
                textView.context.getString(R.string.vg_leaderboard_others_text_format_normal).format(model.leaderboardPosition, model.username, value)
            }
        }

        STAR_MAP[position]?.let { icon.setImageResource(it) }
    }
}
