/*
 * Renders one contact row in a groupie list: an initials avatar, the name with the matched query
 * in bold, the phone number, and either an action button or a notice chosen by the contact's
 * invitation. initializeViewBinding finds the views by ID and wraps them in a LanriTorBinding, and
 * bind then fills them for this contact. RecyclerView reuses row views, so bind first clears the
 * button's timer, listener and timeout callback before each invitation branch sets its own state.
 * Clicks go through InviteClickListener to onInviteClick, and Invited rows start an InviteTimer
 * and hand onTimeout to the button.
 */
package app.invite.lanritor

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.livechat.span.TypefaceSpan
import app.ui.binding3.LanriTorBinding
import com.valmelin.android.R
import com.valmelin.android.common.views.CoHostingButton
import com.ixvara.circleinitialsview.CircleInitialsView
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale
import timber.log.Timber
import ui.views.InviteTimer

/**
 * progress and max reach the button only in the Invited branch, narrowed with toInt(); a null
 * onInviteClick leaves the click listener doing nothing.
 */
class InviteLanriTorItem(
    val contact: LanriTorContact,
    val currentQuery: String,
    val progress: Long,
    val max: Long,
    val onInviteClick: ((contactId: Long) -> Unit)?,
    val onTimeout: (() -> Unit)?
) : BindableItem<LanriTorBinding>() {

    override fun getLayout(): Int = R.layout.item_invite_co_host

    override fun bind(viewBinding: LanriTorBinding, position: Int) {
        viewBinding.apply {
            // The next statement takes the avatar's first child as a TextView to set the bold
            // font; with no children first() throws, and a child that is not a TextView fails the
            // cast.
            lanriTorAvatar.setText(contact.name.toString())
            (lanriTorAvatar.children.first() as TextView).typeface = ResourcesCompat.getFont(
                lanriTorAvatar.context,
                R.font.maison_neue_bold
            )
            lanriTorAvatar.setTextSize(20f)

            // Case-insensitive match position in the default locale: for name "Ana Lopez" and
            // query "lo", the lowercase forms give idx 4; no match gives -1, and an empty query
            // gives 0.
            val idx = contact.name.toString()
                .lowercase(Locale.getDefault())
                .indexOf(currentQuery.lowercase(Locale.getDefault()))
            Timber.d("contact name ${contact.name} $currentQuery $idx")

            // Make the part of the name that matches the query bold
            val sstr = SpannableString(contact.name.toString())
            if (idx > -1) {
                // The span starts at idx and covers the query's length, so idx 4 with "lo" bolds
                // characters 4 and 5 ("Lo"); an empty query makes a zero-length span and nothing
                // turns bold.
                sstr.setSpan(
                    app.livechat.span.TypefaceSpan(
                        Typeface.create(
                            ResourcesCompat.getFont(root.context, R.font.maison_neue_bold),
                            Typeface.NORMAL
                        )
                    ),
                    idx,
                    idx + currentQuery.lowercase(Locale.getDefault()).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // SPANNABLE keeps the bold span on the stored text.
            lanriTorName.setText(sstr, TextView.BufferType.SPANNABLE)

            lanriTorIdentification.setText(contact.phoneNumber, TextView.BufferType.SPANNABLE)

            // A recycled row may still hold the previous contact's timer, listener and callback;
            // clearing them here stops an old countdown from firing its onTimeout for this row and
            // leaves the button unclickable unless CanInvite sets a listener.
            lanriTorAction.countDownTimer?.cancel()
            lanriTorAction.countDownTimer = null
            lanriTorAction.setOnClickListener(null)
            lanriTorAction.onInviteTimerTimeout = null

            // Every branch sets the visibility of both the button and the notice, so a value left
            // by this row's earlier bind never carries over.
            when (contact.invitation) {
                Invitation.AlreadyLanriTor -> {
                    lanriTorAction.isVisible = true
                    lanriTorUnsupportedNotice.isGone = true

                    lanriTorAction.text = root.context.getString(R.string.invite_button_co_hosting)
                    lanriTorAction.state = CoHostingButton.ButtonState.Joined
                }
                Invitation.CanInvite -> {
                    lanriTorAction.isVisible = true
                    lanriTorUnsupportedNotice.isGone = true

                    lanriTorAction.state = CoHostingButton.ButtonState.Idle
                    lanriTorAction.text = root.context.getString(R.string.invite_button_available_to_invite)
                    // Only CanInvite rows get a listener, which reports contact.userId to
                    // onInviteClick.
                    lanriTorAction.setOnClickListener(InviteClickListener(this@InviteLanriTorItem))
                }
                is Invitation.Invited -> {
                    lanriTorAction.isVisible = true
                    lanriTorUnsupportedNotice.isGone = true

                    lanriTorAction.text = root.context.getString(R.string.invite_button_inviting)
                    lanriTorAction.state = CoHostingButton.ButtonState.Invited
                    lanriTorAction.binding.progressBar.isVisible = true
                    lanriTorAction.max = max.toInt()
                    lanriTorAction.progress = progress.toInt()
                    Timber.d("max progress $progress/$max")
                    // The timer is kept on the button so the next bind can cancel it; when it runs
                    // out, onTimeout tells the owner the invite expired.
                    lanriTorAction.onInviteTimerTimeout = onTimeout
                    // Assigned before start() so that the reference is already held for the next
                    // bind's cancel.
                    lanriTorAction.countDownTimer = InviteTimer(lanriTorAction, progress, progress, 10L)
                    lanriTorAction.countDownTimer?.start()
                }
                Invitation.DesktopDevice -> {
                    // isGone takes the button out of the layout, and the notice shows a fixed
                    // message in its place.
                    lanriTorAction.isGone = true
                    lanriTorUnsupportedNotice.isVisible = true

                    lanriTorUnsupportedNotice.setText(R.string.co_host_desktop_viewer_message)
                }
                Invitation.OutdatedVersion -> {
                    lanriTorAction.isGone = true
                    lanriTorUnsupportedNotice.isVisible = true

                    lanriTorUnsupportedNotice.setText(R.string.co_host_old_version_viewer_message)
                }
                is Invitation.UnavailableToInvite -> {
                    lanriTorAction.isGone = true
                    lanriTorUnsupportedNotice.isVisible = true

                    // The is-check smart casts contact.invitation, so the reason carried by this
                    // UnavailableToInvite is shown as it is.
                    val errorText = contact.invitation.reason
                    lanriTorUnsupportedNotice.text = errorText
                }
            }
        }
    }

    /**
     * Looks up each view in a fixed order and sets missingId before each lookup, so the exception
     * names the first one absent: if co_host_avatar is missing, the message gives that ID's
     * resource name. A root that is not a ConstraintLayout makes the cast throw.
     */
    override fun initializeViewBinding(view: View): LanriTorBinding {
        var missingId = R.id.co_host_action
        val lanriTorAction = view.findViewById<CoHostingButton>(R.id.co_host_action)
        if (lanriTorAction != null) {
            missingId = R.id.co_host_avatar
            val lanriTorAvatar = view.findViewById<CircleInitialsView>(R.id.co_host_avatar)
            if (lanriTorAvatar != null) {
                missingId = R.id.co_host_end_barrier
                val endBarrier = view.findViewById<Barrier>(R.id.co_host_end_barrier)
                if (endBarrier != null) {
                    missingId = R.id.co_host_identification
                    val lanriTorIdentification = view.findViewById<TextView>(R.id.co_host_identification)
                    if (lanriTorIdentification != null) {
                        missingId = R.id.co_host_name
                        val lanriTorName = view.findViewById<TextView>(R.id.co_host_name)
                        if (lanriTorName != null) {
                            missingId = R.id.co_host_unsupported_notice
                            val lanriTorUnsupportedNotice = view.findViewById<TextView>(R.id.co_host_unsupported_notice)
                            if (lanriTorUnsupportedNotice != null) {
                                return LanriTorBinding(
                                    view as ConstraintLayout,
                                    lanriTorAction,
                                    lanriTorAvatar,
                                    endBarrier,
                                    lanriTorIdentification,
                                    lanriTorName,
                                    lanriTorUnsupportedNotice
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object
}
