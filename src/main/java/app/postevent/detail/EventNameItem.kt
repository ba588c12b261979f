/*
 * Renders the event title, a formatted start time with two inline icons, and a collapsible
 * description. The time is formatted on each bind with the device's default locale. The leading
 * dash and the dash before the clock time are then each covered by an ImageSpan, so icons take
 * their place.
 */
package app.postevent.detail

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import com.valmelin.android.R
import com.valmelin.android.common.views.ReadMoreTextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.text.SimpleDateFormat
import java.util.Locale

class EventNameItem(
    private val eventName: String,
    private val eventTime: Long,
    private val eventDescription: String
) : Item<GroupieViewHolder>() {
    companion object {
        /**
         * Both dashes are placeholders that the icons replace. The span offsets in bind rely on
         * this exact layout, including the five-character kk:mm tail.
         */
        private const val DATE_TIME_FORMAT = "-  EEEE, dd MMMM yyyy  -  kk:mm"
    }

    override fun getLayout(): Int {
        return R.layout.layout_groupie_post_event_detail_name
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val dateFormat = SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault())

        val eventNameTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_event_name)
        val eventTimeTextView: TextView = viewHolder.itemView.findViewById(R.id.tv_event_time)
        val eventDescriptionTextView: ReadMoreTextView = viewHolder.itemView.findViewById(R.id.tv_event_description)

        with(eventNameTextView) {
            text = eventName
        }
        with(eventTimeTextView) {
            // set the span/drawable left
            val spannableStringBuilder = dateFormat.format(eventTime * 1000).let { date ->
                SpannableStringBuilder().apply {
                    append(date)
                    // date.length-8 is the dash before the time, because the string ends in "-
                    // kk:mm". In "...  -  19:30", that dash sits eight characters from the end.
                    setSpan(
                        ImageSpan(context, R.drawable.ic_countdown_icon_time, ImageSpan.ALIGN_BASELINE),
                        date.length-8, date.length-8+1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ImageSpan(context, R.drawable.ic_countdown_icon_date, ImageSpan.ALIGN_BASELINE),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            text = spannableStringBuilder
        }
        with(eventDescriptionTextView) {
            this.setContent(eventDescription, 4)
        }
    }
}
