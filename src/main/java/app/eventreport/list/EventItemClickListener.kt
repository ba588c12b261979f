/*
 * Forwards a row click to the adapter's click listener with that row's model; nothing happens when
 * no listener is set.
 */
package app.eventreport.list

import android.view.View
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel

class EventItemClickListener(
    private val holder: EventReportAdapter.EventViewHolder,
    private val model: EventReportModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.clickListener?.onEventClick(model)
    }
}
