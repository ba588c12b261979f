/*
 * Shows the stream-monitoring card with the performer dashboard URL, but only during the first
 * streaming session. The new card replaces activity.popUpDialogCard, so the activity keeps a
 * reference to the latest card.
 */
package app.di.providers

import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import android.view.ViewGroup
import com.valmelin.android.R
import com.valmelin.android.streaming.ui.StreamingActivity

class StreamMonitoringDialogJob(private val activity: StreamingActivity) {
    
    suspend fun invoke() {
        val viewModel = activity.viewModel
        if (viewModel.isFirstStreamingSession()) {
            activity.monitoringDialogBinding.url.text = activity.getString(
                R.string.monitor_stream_url
            ).format(activity.performerDashboardUrl)

            val root = activity.monitoringDialogBinding.root
            val parent = activity.findViewById<ViewGroup>(android.R.id.content)
            val expandedCard = ExpandedCard(root, parent)
            val alohaCard = AlohaCard(expandedCard)

            // The old card is dismissed before its reference is overwritten; otherwise it would
            // stay on screen with nothing left to close it.
            if (activity.popUpDialogCard.isShown()) {
                activity.popUpDialogCard.dismiss()
            }
            alohaCard.show()
            activity.popUpDialogCard = alohaCard
        }
    }
}
