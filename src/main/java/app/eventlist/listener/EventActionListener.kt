/*
 * Callbacks a host implements to handle restart and edit requests for an event.
 */
package app.eventlist.listener

import com.valmelin.android.home.presentation.eventlist.models.EventModel

interface EventActionListener {

    fun onRestartEvent(event: EventModel)

    fun onEditEvent(event: EventModel)
}
