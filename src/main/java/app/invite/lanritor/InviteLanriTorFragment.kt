/*
 * Bottom sheet shown over StreamingActivity. onAttach injects the fields, then onCreateView
 * inflates the layout and builds SearchListBinding from views looked up by id. onViewCreated wires
 * the list and search field, hands alert and retry texts to the fragment-scoped search view model,
 * and starts the collectors. Each uiState is rendered into the Groupie adapter or the custom
 * alert. Rows read their countdowns from the activity-scoped StreamingViewModel.
 */
package app.invite.lanritor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.EventListener
import androidx.lifecycle.repeatOnLifecycle
import app.di.viewmodel.MapViewModelFactory
import app.streaming.ui.StreamingViewModel
import app.ui.binding3.ButtonPanelBinding
import app.ui.binding3.FooterBinding
import app.ui.binding3.SearchListBinding
import app.ui.binding3.TitleBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvaria.asphalt.aloha.button.AlohaButton
import com.valmelin.android.R
import com.valmelin.android.common.alert.AlohaCustomAlert
import com.valmelin.android.common.views.SearchFieldLayout
import com.valmelin.android.streaming.ui.StreamingActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sheet that searches the stream's active viewers and lists them with their invite state. An
 * invite goes out through the streaming screen's view model; its answer comes back on the
 * vanguard socket and refreshes the list.
 */
class InviteLanriTorFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    /**
     * Returned by androidInjector(), so fragments nested in this sheet are injected through it.
     */
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The streaming screen's view model: it sends invites and holds the co-host list and the
     * pending invites.
     */
    val inviteViewModel: StreamingViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to this fragment, unlike inviteViewModel, so its search state is dropped once the
     * sheet is finally removed.
     */
    val searchViewModel: InviteLanriTorViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView; reading it, or searchInput, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchListBinding

    /**
     * The search field of the sheet.
     */
    val searchInput: SearchFieldLayout get() = binding.searchField

    /**
     * Created with the fragment rather than its view, so it outlives a view rebuild and is
     * attached to the new list in onViewCreated.
     */
    val inviteAdapter = GroupAdapter<GroupieViewHolder>()

    fun requireSearchViewModel(): InviteLanriTorViewModel = searchViewModel

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    /**
     * Injection runs before super.onAttach, so viewModelFactory, which both view-model delegates
     * need, is set before anything can read them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_invite_lanri_tor, container, false)
        val buttonPanel = view.findViewById<LinearLayout>(R.id.invite_button_panel)
        // The root is cast to ConstraintLayout, so the layout's root must be one or this throws
        // ClassCastException.
        binding = SearchListBinding(
            view as ConstraintLayout,
            view.findViewById<Guideline>(R.id.invite_guideline),
            view.findViewById<RecyclerView>(R.id.invite_list),
            view.findViewById<AlohaCustomAlert>(R.id.invite_custom_alert),
            ButtonPanelBinding(
                buttonPanel,
                buttonPanel.findViewById<AlohaButton>(R.id.action_button),
                buttonPanel.findViewById<TextView>(R.id.primary_text),
                buttonPanel.findViewById<TextView>(R.id.secondary_text)
            ),
            TitleBinding(view.findViewById<TextView>(R.id.invite_title)),
            FooterBinding(view.findViewById<LinearLayout>(R.id.invite_footer)),
            view.findViewById<SearchFieldLayout>(R.id.invite_search_field),
            view.findViewById<TextView>(R.id.invite_search_result_hint),
            view.findViewById<TextView>(R.id.invite_title),
            view.findViewById<Barrier>(R.id.invite_checkbox_barrier),
            view.findViewById<Group>(R.id.invite_group)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the sheet is hosted by any activity other than
        // StreamingActivity.
        val activity = requireActivity() as StreamingActivity
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = inviteAdapter
        // The panel's action button only closes the sheet.
        binding.buttonPanel.actionButton.setOnClickListener { dismiss() }

        // The alert and retry texts and callbacks are set on the view model before the collectors
        // below start.
        searchViewModel.alertTitle = getString(R.string.alert_okay)
        searchViewModel.alertMessage = getString(R.string.invite_error_not_connected_as_host)
        searchViewModel.onDismiss = AlertDismiss(binding.customAlert)
        searchViewModel.errorTitle = getString(R.string.reinvite)
        searchViewModel.errorMessage = getString(R.string.co_host_search_error)
        // onRetry gets errorTitle, the reinvite string, as its second argument, where each list
        // row's onTimeout gets the current search query.
        searchViewModel.onRetry = SubmitInviteAction(this, searchViewModel.errorTitle, activity)

        // Every edit, clearing included, triggers a search; a null Editable is sent as an empty
        // string.
        binding.searchField.binding.searchField.doAfterTextChanged {
            searchViewModel.search(it?.toString().orEmpty())
        }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // return, so nothing renders while the sheet is stopped; the view's scope ends collection
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.uiState.collect { state -> render(state, activity) }
            }
        }
        collectRecentlyInvitedLanriTor()
        collectRecentlyInvitedLanriTorList()
        // These two collectors run in the fragment's lifecycleScope rather than the view's, so
        // they keep running across a view rebuild until the fragment is destroyed.
        lifecycleScope.launch { LanriTorListCollector(this@InviteLanriTorFragment).collectLanriTorList() }
        lifecycleScope.launch { InviteErrorCollector(this@InviteLanriTorFragment).collectInviteError() }
    }

    private fun render(state: InviteState, activity: StreamingActivity) {
        when (state) {
            // Loading and Failed both just empty the list.
            InviteState.Loading, InviteState.Failed -> inviteAdapter.clear()
            // A request is out; placeholders stand in until its answer arrives.
            InviteState.Empty -> showLoadingState()
            is InviteState.Result -> {
                // The query is read once per render and passed to every row.
                val query = searchInput.currentText.toString()
                val items = state.contacts.map { contact ->
                    val pending = inviteViewModel.pendingInvites[contact.userId]
                    // Without a pending countdown, both progress and max fall back to
                    // untilInMillis, or to 0 when the contact is not Invited; for example, an
                    // Invited contact with untilInMillis 30000 and no pending entry gets progress
                    // 30000 and max 30000.
                    val untilInMillis = (contact.invitation as? Invitation.Invited)?.untilInMillis ?: 0L
                    InviteLanriTorItem(
                        contact = contact,
                        currentQuery = query,
                        progress = pending?.currentRemainingMillis ?: untilInMillis,
                        max = pending?.maxRemainingMillis ?: untilInMillis,
                        onInviteClick = TrackInviteEventAction(contact, this, contact.name.toString(), activity),
                        onTimeout = SubmitInviteAction(this, query, activity)
                    )
                }
                // Clearing and then adding one Section rebuilds every row on each Result instead
                // of updating the rows already shown.
                inviteAdapter.clear()
                inviteAdapter.add(Section(null, items))
            }
            is InviteState.Alert -> binding.customAlert.apply {
                // The CTA shows state.title and the body shows state.message; the listener gets
                // this alert, the same title and message, 0L and state.action.
                setAlertBackground(true)
                setText(state.message)
                setCtaText(state.title)
                setCtaClickListener(
                    AlertDismissWithCallback(this, true, state.title, state.message, 0L, true, state.action)
                )
                // show() comes last, so the alert appears with its text and listener already in
                // place.
                show()
            }
        }
    }
}
