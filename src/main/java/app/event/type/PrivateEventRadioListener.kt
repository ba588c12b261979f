/*
 * Sets the owner's privateEvent to true only when the private radio button is checked; any other
 * id sets it to false.
 */
package app.event.type

import android.widget.RadioGroup
import com.valmelin.android.R

class PrivateEventRadioListener(private val owner: EventTypeRadioItem) : RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        owner.privateEvent = checkedId == R.id.private_event_radio_btn
    }
}
