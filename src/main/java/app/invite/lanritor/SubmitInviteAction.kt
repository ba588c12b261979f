/*
 * A function object that reruns the search view model's query using whatever text is currently in
 * the fragment's search input.
 */
package app.invite.lanritor

import com.valmelin.android.streaming.ui.StreamingActivity

class SubmitInviteAction(
    private val fragment: InviteLanriTorFragment,
    title: String,
    activity: StreamingActivity,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.requireSearchViewModel()
        viewModel.search(fragment.searchInput.currentText.toString())
    }
}
