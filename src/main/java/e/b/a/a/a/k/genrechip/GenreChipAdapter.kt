/*
 * Supplies genre chips to the chipview library's ChipViewAdapter. Each chip is backed by a
 * GenreChipTag whose selected flag drives its background, colour and font. onLayout binds a chip's
 * text and a click handler that toggles selected under the maxChips limit, and updateChipStyle
 * repaints the chip from that flag. onValueChanged runs on every style update, including the one
 * at layout time, not only on user taps.
 */
package e.b.a.a.a.k.genrechip

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.valmelin.android.R
import androidx.core.content.res.ResourcesCompat
import com.plumillonforge.android.chipview.ChipViewAdapter

class GenreChipAdapter(context: Context) : ChipViewAdapter(context, null) {
    var onValueChanged: (() -> Unit)? = null
    /**
     * Limit on how many GenreChipTag chips can have selected set at once.
     */
    val maxChips=2
    override fun getBackgroundColor(i: Int): Int {
        // Every chip must be a GenreChipTag; any other Chip makes this cast throw.
        val chipTag = getChip(i) as GenreChipTag
        return Color.parseColor(if (chipTag.selected) "#eb40a2" else "#333434")
    }

    override fun getBackgroundColorSelected(i: Int): Int {
        val chipTag = getChip(i) as GenreChipTag
        return Color.parseColor(if (chipTag.selected) "#eb40a2" else "#333434")
    }

    override fun getBackgroundRes(i: Int): Int {
        val chipTag = getChip(i) as GenreChipTag
        return if (chipTag.selected) R.drawable.bg_chip_for_you_active
        else R.drawable.bg_chip_for_you_inactive
    }

    override fun onLayout(view: View?, i: Int) {
        // view must be non-null, and the chip layout must hold a TextView with id
        // android.R.id.text1.
        val textView = view!!.findViewById<TextView>(android.R.id.text1)
        val chipTag = getChip(i) as GenreChipTag
        textView.setText(chipTag.genreName)
        view.setOnClickListener {
            // Selecting only works below the limit; a selected chip can always be turned off.
            val selectedChipCount = chipList.count { it is GenreChipTag && it.selected }
            // With maxChips 2: at zero or one selected, an unselected chip turns on; at two
            // selected, only a selected chip changes (it turns off).
            if (selectedChipCount < maxChips && !chipTag.selected || chipTag.selected) {
                chipTag.selected = !chipTag.selected
                updateChipStyle(view, i)
            }
        }
        // Styles the chip to match its state when it is first laid out; this also calls
        // onValueChanged.
        updateChipStyle(view, i)
    }

    fun updateChipStyle(view: View?, i: Int) {
        val chipTag = getChip(i) as GenreChipTag
        if (view != null) {
            val textView = view.findViewById<TextView>(android.R.id.text1)
            // Selected chips get the active background and the bold font; both states keep white
            // text.
            if (chipTag.selected) {
                view.setBackground(context.getDrawable(R.drawable.bg_chip_for_you_active))
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.maison_neue_bold))
            } else {
                view.setBackground(context.getDrawable(R.drawable.bg_chip_for_you_inactive))
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.maison_neue_demi))
            }
        }
        // Fires on each restyle, so listeners may be called several times while chips are laid
        // out.
        onValueChanged?.let { it() }
    }

    override fun getLayoutRes(i: Int): Int {
        return R.layout.genre_chip_item
    }
}
