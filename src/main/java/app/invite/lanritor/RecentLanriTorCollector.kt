/*
 * While the fragment is resumed, this collects invite responses from the invite view model. For
 * each response it stores the invite's expiry on the search view model, dismisses the custom alert
 * and hides the soft keyboard. repeatOnLifecycle cancels collection when the fragment drops below
 * RESUMED and restarts it when the fragment returns.
 */
package app.invite.lanritor

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valmelin.android.streaming.domain.events.StreamingEvents
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal fun InviteLanriTorFragment.collectRecentlyInvitedLanriTor() {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            inviteViewModel.inviteResponses.collect { it: StreamingEvents.InviteUserAsLanriTorResponse ->
                val viewModel = requireSearchViewModel()
                val userId = it.userIdToInvite
                // Converts seconds to milliseconds, so a timeout of 30 becomes 30000. The Long
                // literal makes the product a Long.
                viewModel.inviteExpiryMillis = it.timeoutSeconds * 1000L
                binding.customAlert.dismiss()
                // Hide the soft keyboard once the invite went out
                requireActivity().currentFocus?.let { view ->
                    val imm: InputMethodManager? =
                        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    // Flag 0 requests no extra hide options. imm is null-checked because
                    // getSystemService can return null.
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

}
