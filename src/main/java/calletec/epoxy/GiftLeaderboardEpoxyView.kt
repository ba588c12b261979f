/*
 * Shows one leaderboard row in the shared chip layout, built by Epoxy from four props. After all
 * props are set, bind shows or hides the icon and its gap, formats the value either as a
 * percentage or as a compact rupiah amount, and picks one of four format strings from
 * leaderboardType and the place. It then sets the star image for places 1 to 3. The icon and
 * margin checks read the position prop, while the text and star read model.leaderboardPosition, so
 * the two are read independently.
 */
package calletec.epoxy

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.ConfigurationCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valmelin.android.R
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardItem
import app.ui.binding5.ChipCalleTecBinding
import app.ui.util2.CompactNumberFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * View to show participant leaderboard item.
 *
 *
 * @property binding Binding to set data to views.
 * @property model Model to render on view.
 * @property leaderboardType Leaderboard type.
 * @property valueUnit Value unit.
 * @property position Leaderboard position.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class GiftLeaderboardEpoxyView : FrameLayout {

    private val binding = ChipCalleTecBinding
            .inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp
    lateinit var model: VGLeaderboardItem

    @set:ModelProp
    lateinit var leaderboardType: String

    @set:ModelProp
    lateinit var valueUnit: String

    @set:ModelProp
    var position: Int = 0

    constructor(c: Context) : super(c, null, 0)

    @AfterPropsSet
    fun bind() {
        // Positions below 4 keep the icon visible; from 4 on it is GONE, so it takes no space.
        binding.icon.visibility = if (position < 4) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val titleLayoutParams = binding.text1.layoutParams as ViewGroup.MarginLayoutParams
        // The title's start margin follows the same rule: a gap after a visible icon and none when
        // the icon is gone. The params object is changed in place.
        titleLayoutParams.marginStart = if (position < 4) {
            binding.text1.context.resources.getDimensionPixelSize(
                    R.dimen.gift_history_leaderboard_icon_text_space
            )
        } else {
            0
        }
        val leaderboardItem = model
        // Any valueUnit other than "percentage" is shown as a rupiah amount.
        val valueAppendText = if (valueUnit == "percentage") {
            // Values under 1.0, including zero and negatives, use one fixed string instead of a
            // number.
            if (leaderboardItem.value < 1.0) {
                context.getString(R.string.virtual_gift_leaderboard_percent_format_less_than_one)
            } else {
                // English symbols force a dot as the decimal separator whatever the device locale.
                // Pattern "0" with up to 12 fraction digits drops trailing zeros, so 40.0 prints
                // "40" and 12.5 prints "12.5".
                val decimalFormatSymbol = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                val numberFormatter = DecimalFormat("0", decimalFormatSymbol)
                numberFormatter.maximumFractionDigits = 12
                String.format(
                        context.getString(R.string.virtual_gift_leaderboard_percent_format_string),
                        numberFormatter.format(leaderboardItem.value)
                )
            }
        } else {
            // The language saved in the app's preferences takes precedence over the device locale.
            val savedLanguage = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("Locale.Helper.Selected.Language", "")
            val locale = if (savedLanguage.isNullOrBlank()) {
                // No language picked in the app, so the device language is used
                val systemLocale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
                // Only English and Indonesian are matched, and Java locales can report Indonesian
                // as the legacy code "in", which is mapped to "id". Any other language, or no
                // locale at all, falls back to "en"; a French device gives "en".
                when {
                    systemLocale == null -> null
                    systemLocale.language.equals("en", true) -> "en"
                    systemLocale.language.equals("in", true) -> "id"
                    else -> null
                } ?: "en"
            } else {
                // A saved language is passed through as stored, without the en/id check.
                savedLanguage
            }
            // toLong drops the fraction before compact formatting, so 1999.9 is formatted as 1999.
            String.format(
                "%s %s",
                "Rp",
                CompactNumberFormatter.format(leaderboardItem.value.toLong(), locale)
            )
        }
        // Any type other than "tip_meter" gets the normal wording.
        val text = if (leaderboardType == "tip_meter") {
            // Places below 4 get a format with username and value only; lower places also pass
            // their place number as the first argument.
            if (leaderboardItem.leaderboardPosition < 4) {
                String.format(
                        context.getString(R.string.vg_leaderboard_big_three_text_format_tip_meter),
                        leaderboardItem.username,
                        valueAppendText
                )
            } else {
                String.format(
                        context.getString(R.string.vg_leaderboard_others_text_format_tip_meter),
                        leaderboardItem.leaderboardPosition,
                        leaderboardItem.username,
                        valueAppendText
                )
            }
        } else {
            if (leaderboardItem.leaderboardPosition < 4) {
                String.format(
                        context.getString(R.string.vg_leaderboard_big_three_text_format_normal),
                        leaderboardItem.username,
                        valueAppendText
                )
            } else {
                String.format(
                        context.getString(R.string.vg_leaderboard_others_text_format_normal),
                        leaderboardItem.leaderboardPosition,
                        leaderboardItem.username,
                        valueAppendText
                )
            }
        }
        binding.text1.text = text
        // Only places 1, 2 and 3 set an image. For other places the icon keeps the drawable from
        // an earlier bind and is hidden only through the position prop.
        when (model.leaderboardPosition) {
            1 -> binding.icon.setImageResource(R.drawable.ic_star_1)
            2 -> binding.icon.setImageResource(R.drawable.ic_star_2)
            3 -> binding.icon.setImageResource(R.drawable.ic_star_3)
        }
    }


}
