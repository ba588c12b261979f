/*
 * Card for a past event that inflates its binding into itself and passes title and restart-button
 * taps to listeners the caller supplies.
 */
package app.eventlist.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.AlohaCardBinding
import com.bumptech.glide.RequestManager
import com.valmelin.android.home.presentation.eventlist.models.EventModel

class EventPastView @JvmOverloads constructor(
    c: Context
) : FrameLayout(c, null, 0) {

    val binding: AlohaCardBinding = AlohaCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    lateinit var glideRequestManager: RequestManager
    lateinit var eventModel: EventModel

    fun setOnEventClickListener(eventClickListener: ((EventModel) -> Unit)?) {
        binding.eventTitle.setOnClickListener {
            // Reads eventModel at tap time, not when the listener is set, so it must be assigned
            // before any click or lateinit throws.
            eventClickListener?.invoke(eventModel)
        }
    }

    fun setRestartOnClickListener(clickListener: OnClickListener?) {
        binding.eventRestartButton.setOnClickListener {
            // Hands the listener this card rather than the button.
            clickListener?.onClick(this)
        }
    }

    companion object
}
