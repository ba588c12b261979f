/*
 * Renders one grading report as a list row: event title, a reformatted schedule time, three
 * audience counts, an optional highlight background and an optional divider. A callback can be
 * installed through OnReportClickSetter; it is invoked with this row's report whenever the row's
 * view is attached to the window, not on a tap. Both date format objects are created anew on every
 * bind.
 */
package dalvelio.reports.items

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioEventsBinding
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class GradingReportItem(
                        private val data: GradingReportModel,
                        private val highlighted: Boolean = false,
                        private val dividerVisible: Boolean = true
) : Item<GroupieViewHolder>(), OnReportClickSetter {

    /**
     * Defaults to a no-op, so attaching before a callback is set does nothing.
     */
    private var onReportClick: (GradingReportModel) -> Unit = {}

    override fun setOnReportClick(onReportClick: (GradingReportModel) -> Unit) {
        this.onReportClick = onReportClick
    }

    override fun getLayout() = R.layout.layout_performer_grading_events

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            val binding =
                LayoutDalveLioEventsBinding.bind(itemView.findViewById<ConstraintLayout>(R.id.events_item_root))
            with(binding) {

                // The output gives hour and minute, then day, full month name and year, with the
                // month name in the device language.
                val simpleDateFormat = java.text.SimpleDateFormat("HH:mm - dd MMMM, yyyy", Locale.getDefault())
                // The input is parsed as UTC and the output uses the device time zone, so
                // the clock time shown is the local equivalent of the input string.
                val inputSimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                inputSimpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                fun formatDate(input: String): String {
                    // A parsed date is rendered in the output pattern; a null parse result leaves
                    // the raw string on screen.
                    return inputSimpleDateFormat.parse(input)?.let { simpleDateFormat.format(it) } ?: input
                }
                eventName.text = data.liveEventTitle
                eventDate.text = formatDate(data.liveEventScheduleUtc)

                trueFans.text = data.trueFansCount.toString()
                newViewers.text = data.totalNewViewers.toString()
                totalViewers.text = data.totalViewers.toString()

                // Highlighted rows set a background, resolved from the theme attribute
                // fill_mute_secondary; other rows clear it.
                if (highlighted) {
                    val typedValue = TypedValue()
                    root.context.theme.resolveAttribute(
                        R.attr.fill_mute_secondary, typedValue, true
                    )
                    // The attribute is resolved following references, and its resolved data is
                    // used directly as the colour integer.
                    root.setBackgroundColor(typedValue.data)
                } else {
                    // Rows are recycled, so without clearing, a row that was highlighted before
                    // would keep its background.
                    root.background = null
                }

                divider.isVisible = dividerVisible
            }
        }
    }

    /**
     * Runs on every attach, so scrolling the row back into view calls the callback again.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        onReportClick(data)
    }
}
