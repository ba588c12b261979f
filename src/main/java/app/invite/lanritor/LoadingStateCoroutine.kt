/*
 * Replaces the invite list with two shimmer placeholder rows, inside a coroutine launched on the
 * fragment's lifecycleScope.
 */
package app.invite.lanritor

import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.Section
import kotlinx.coroutines.launch

internal fun InviteLanriTorFragment.showLoadingState() {
    lifecycleScope.launch {
        // Two placeholder rows while the list loads
        val inviteLanriTorShimmerItem = List(2) { InviteLanriTorShimmerItem() }
        // Clearing first makes the placeholders replace any earlier rows instead of being appended
        // after them.
        inviteAdapter.clear()
        inviteAdapter.add(Section(null, inviteLanriTorShimmerItem))
    }
}
