/*
 * A Groupie list item that binds a private/public radio group and checks the button that matches
 * the privateEvent flag. It keeps the view binding only between bind and unbind, so
 * updateCheckedState can be called again after privateEvent changes and do nothing while the item
 * is unbound.
 */
package app.event.type

import android.view.View
import com.valmelin.android.R
import app.ui.binding.RadioGroupBinding as CreateOrEditEventTypeRadioGroupBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class EventTypeRadioItem() : BindableItem<CreateOrEditEventTypeRadioGroupBinding>() {

    /**
     * Non-null only while bound.
     */
    private var binding: CreateOrEditEventTypeRadioGroupBinding? = null

    var privateEvent: Boolean = false

    override fun bind(viewBinding: CreateOrEditEventTypeRadioGroupBinding, position: Int) {
        binding = viewBinding
        viewBinding.privatePublicRadioGroup?.apply {
            // The listener is attached before updateCheckedState runs, so the check made there
            // also reaches it when the selection changes.
            setOnCheckedChangeListener(PrivateEventRadioListener(this@EventTypeRadioItem))
        }
        updateCheckedState()
    }

    override fun initializeViewBinding(view: View): CreateOrEditEventTypeRadioGroupBinding =
        CreateOrEditEventTypeRadioGroupBinding.bind(view)

    fun updateCheckedState() {
        // A privateEvent value of true selects the private button, and false selects the public
        // one.
        binding?.privatePublicRadioGroup?.check(if (privateEvent) R.id.private_event_radio_btn else R.id.public_event_radio_btn)
    }

    override fun getLayout(): Int {
        return R.layout.create_or_edit_event_type_radio_group
    }

    override fun unbind(viewHolder: GroupieViewHolder<CreateOrEditEventTypeRadioGroupBinding>) {
        // The binding is cleared before the superclass unbinds, so later calls to
        // updateCheckedState touch no recycled view.
        binding = null
        super.unbind(viewHolder)
    }
}
