/*
 * Builds the navigation action from the event list to the create-or-edit screen. The companion
 * factory wraps the mode string and optional event id in a data class, which supplies the action
 * id and argument bundle when passed to navigate.
 */
package app.eventlist.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.valmelin.android.R

class EventListFragmentDirections {
    data class ActionEventListFragmentToCreateOrEditEventFragment(
        val keyCreateOrEdit: String,
        val keyEventIdToEdit: String?
    ) : NavDirections {
        override fun getActionId() = R.id.action_eventListFragment_to_createOrEditEventFragment

        /**
         * A null event id is stored in the bundle as a null value under its key.
         */
        override fun getArguments(): Bundle = bundleOf(
            "keyCreateOrEdit" to keyCreateOrEdit,
            "keyEventIdToEdit" to keyEventIdToEdit
        )
    }

    companion object {
        fun newCreateOrEditAction(
            keyCreateOrEdit: String,
            eventIdToEdit: String?
        ): NavDirections {
            return ActionEventListFragmentToCreateOrEditEventFragment(keyCreateOrEdit, eventIdToEdit)
        }
    }
}
