/*
 * Card for an upcoming event that inflates its binding into itself and holds the model, image
 * loader and an optional edit-button listener for the caller to set.
 */
package app.eventlist.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.AppCardBinding
import com.bumptech.glide.RequestManager
import com.valmelin.android.home.presentation.eventlist.models.EventModel

class EventUpcomingView @JvmOverloads constructor(
    c: Context
) : FrameLayout(c, null, 0) {

    val binding: AppCardBinding = AppCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var editButtonOnClickListener: OnClickListener? = null

    lateinit var glideRequestManager: RequestManager
    lateinit var eventModel: EventModel

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    /**
     * Returns defaultValue only when value exceeds 1, else valueOne; for example value 2 gives
     * defaultValue, while 1 or 0 gives valueOne.
     */
    fun selectValue(value: Int, valueOne: Int, defaultValue: Int): Int {
        return when {
            value > 1 -> defaultValue
            else -> valueOne
        }
    }

    companion object
}
