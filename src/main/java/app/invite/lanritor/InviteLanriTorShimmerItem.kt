/*
 * A placeholder row with no data: initializeViewBinding finds four views in
 * item_invite_co_host_shimmer and wraps them in a PlaceholderBinding, and bind leaves them as the
 * layout draws them.
 */
package app.invite.lanritor

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.PlaceholderBinding
import com.valmelin.android.R
import com.xwray.groupie.viewbinding.BindableItem

class InviteLanriTorShimmerItem : BindableItem<PlaceholderBinding>() {
    override fun getLayout(): Int = R.layout.item_invite_co_host_shimmer

    /**
     * Uses the same lookup chain as InviteLanriTorItem but only four plain Views, with no barrier or
     * notice. A missing ID is reported by name, and a root that is not a ConstraintLayout makes
     * the cast throw.
     */
    override fun initializeViewBinding(view: View): PlaceholderBinding {
        // missingId moves ahead of each lookup, so for a layout without co_host_name the error
        // names co_host_name and not an earlier ID.
        var missingId = R.id.co_host_action
        val lanriTorAction = view.findViewById<View>(R.id.co_host_action)
        if (lanriTorAction != null) {
            missingId = R.id.co_host_avatar
            val lanriTorAvatar = view.findViewById<View>(R.id.co_host_avatar)
            if (lanriTorAvatar != null) {
                missingId = R.id.co_host_identification
                val lanriTorIdentification = view.findViewById<View>(R.id.co_host_identification)
                if (lanriTorIdentification != null) {
                    missingId = R.id.co_host_name
                    val lanriTorName = view.findViewById<View>(R.id.co_host_name)
                    if (lanriTorName != null) {
                        // The views stay typed as plain View, since the binding only needs them to
                        // exist.
                        return PlaceholderBinding(
                            view as ConstraintLayout,
                            lanriTorAction,
                            lanriTorAvatar,
                            lanriTorIdentification,
                            lanriTorName
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Nothing here depends on position or data, so a reused placeholder needs no reset and bind
     * does nothing.
     */
    override fun bind(viewBinding: PlaceholderBinding, position: Int) = Unit
}
