/*
 * Hosts the upcoming and past event lists as tabs in a ViewPager, with toolbar buttons that open
 * the account, reports and create-event screens. The activity-scoped view model supplies two
 * things: the profile whose user name becomes the title, and two first-time-use flags. The
 * fragment-scoped view model gets a refresh signal on each resume. Once the view is created, the
 * flags decide which onboarding tooltip appears: the edit-profile tooltip, which on dismissal may
 * chain to the create-event tooltip, or the create-event tooltip alone. Dismissing either tooltip
 * writes its flag as true to the preferences DataStore.
 */
package com.valmelin.android.home.presentation.eventlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.valmelin.android.R
import app.common.PreferenceKeys
import app.di.viewmodel.MapViewModelFactory
import app.ui.binding.TabbedPagerBinding
import app.datastore.HomeActivityViewModel
import app.eventlist.adapter.EventFragmentAdapter
import app.eventlist.ui.EventListFragmentDirections
import app.eventlist.ui.PastEventListFragment
import app.eventlist.ui.TabTextConfigurator
import app.eventlist.ui.ToggleLoadingLambda
import app.eventlist.ui.UpcomingEventListFragment
import app.eventlist.ui.queryEventList
import app.di.pagecache.EventListViewModel
import analytics.events.CreateEventClickEvent
import analytics.events.EventListener
import app.tooltip.NotchDirection
import app.tooltip.NotchPositionOffset
import app.tooltip.NotchedTooltipType
import app.tooltip.TooltipData
import app.tooltip.TooltipPresenter
import app.tooltip.TooltipTarget
import aloha.card.ToastAnimationListener.ToastHelper as AccessibilityUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class EventListFragment : DaggerFragment() {

    @Inject
    internal lateinit var valmeLinEventsTracker: EventListener

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Injects the two list pages hosted here (AppComponent.EventListFragmentInjector).
     */
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    /**
     * Scoped to the host activity, so its profile flow and flags are shared with that activity's
     * other fragments. It is built by the injected factory, so injection must happen before first
     * access.
     */
    val eventListViewModel: HomeActivityViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Scoped to this fragment; its refreshTrigger is emitted on every resume.
     */
    internal val performerProfileViewModel: EventListViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Stays null when the edit-profile tooltip was never created, which is why every dismissal
     * uses a safe call.
     */
    private var editProfileFtueTooltip: TooltipPresenter? = null
    lateinit var binding: TabbedPagerBinding
    private lateinit var eventListViewPagerAdapter: EventFragmentAdapter

    /**
     * Lets the child list pages be injected through childInjector rather than through the
     * activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = childInjector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = TabbedPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Returns to the upcoming tab each time the fragment resumes, because index 0 is
            // UpcomingEventListFragment in the fragments list.
            binding.eventListViewPager.setCurrentItem(DEFAULT_INDEX)
            // Launched in the view lifecycle scope, so the emission is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { performerProfileViewModel.refreshTrigger.emit(Unit) }
        } catch (_: RuntimeException) {
            // The binding may not be initialised yet
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the profile button counts as closing the edit-profile tooltip. It passes false,
        // so the create-event tooltip is not chained before navigating away.
        binding.eventListProfileMenuBtn.setOnClickListener {
            hideEditProfileTooltip(false)
            findNavController().navigate(R.id.action_eventListFragment_to_myAccountFragment)
        }

        binding.eventListDalveLioMenuBtn.setOnClickListener {
            findNavController().navigate(R.id.action_eventListFragment_to_dalveLioReportsFragment)
        }

        binding.eventListMainSwipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared immediately instead of waiting for queryEventList to finish.
            binding.eventListMainSwipeRefreshLayout.isRefreshing = false
            viewLifecycleOwner.lifecycleScope.launch {
                queryEventList()
            }
        }

        binding.createEventActionBtn.setOnClickListener {
            // When the profile flow holds null, the tracked user name is empty.
            valmeLinEventsTracker.onEvent(
                CreateEventClickEvent(
                    eventListViewModel.performerProfileFlow.value?.userName.orEmpty(),
                ),
            )
            hideCreateEventTooltip()
            findNavController().navigate(
                EventListFragmentDirections.newCreateOrEditAction("CREATE", null),
            )
        }

        // List order fixes tab positions (0 upcoming, 1 past). DEFAULT_INDEX and the title array
        // both rely on it.
        val fragments = listOf(
            UpcomingEventListFragment(),
            PastEventListFragment(),
        )

        eventListViewPagerAdapter = EventFragmentAdapter(
            this@EventListFragment,
            fragments,
        )

        binding.eventListViewPager.adapter = eventListViewPagerAdapter

        // TabTextConfigurator assigns titles by position, so this array must list titles in the
        // same order as the fragments.
        val tabText = resources.getStringArray(R.array.event_list_view_pager_title)

        TabLayoutMediator(
            binding.eventListTabs,
            binding.eventListViewPager,
            TabTextConfigurator(tabText),
        ).attach()

        viewLifecycleOwner.lifecycleScope.launch {
            // A null profile or null user name leaves the current title unchanged.
            eventListViewModel.performerProfileFlow.collect { profile ->
                profile?.userName?.let { binding.eventListTitle.text = it }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both flags are read before deciding. If edit-profile is unseen, its tooltip shows
            // and chains to create-event only if that is also unseen. If only create-event is
            // unseen, it shows directly. If both are seen, nothing shows.
            val hasShownEditProfileFtue = eventListViewModel.queryHasShownEditProfileFTUE()
            val hasShownCreateEventFtue = eventListViewModel.queryHasShownCreateEventFTUE()

            if (!hasShownEditProfileFtue) {
                // The create event tooltip follows once the edit profile tooltip is closed
                val shouldShowFtue = !hasShownCreateEventFtue

                editProfileFtueTooltip = TooltipPresenter(
                    requireActivity(),
                    TooltipData(
                        tooltipType = NotchedTooltipType(
                            NotchDirection.UP,
                            NotchPositionOffset(),
                        ),
                        target = TooltipTarget(
                            view = binding.eventListProfileMenuBtn,
                            targetInteractionEnabled = true,
                        ),
                        modal = false,
                        title = resources.getString(R.string.edit_profile_ftue_title),
                        description = resources.getString(R.string.edit_profile_ftue_description),
                        action = ToggleLoadingLambda(this@EventListFragment, shouldShowFtue),
                    ),
                )

                // With TalkBack on, the presenter is created but nothing is displayed, and in that
                // case the create-event tooltip is not shown either.
                val ctx = requireContext()
                if (!AccessibilityUtils.isTalkBackOn(ctx)) {
                    binding.createEventFtueTooltipBackground.visibility = VISIBLE
                    binding.updateProfileFtueTooltipBackground.visibility = VISIBLE

                    // The dim background is raised first, then the toolbar and profile button
                    // above it. This keeps the tooltip's target visible and tappable, as
                    // targetInteractionEnabled allows.
                    binding.createEventFtueTooltipBackground.bringToFront()
                    binding.eventListToolbarLayout.bringToFront()
                    binding.eventListProfileMenuBtn.bringToFront()

                    binding.createEventFtueTooltipBackground.setOnClickListener {
                        hideEditProfileTooltip(shouldShowFtue)
                    }

                    binding.updateProfileFtueTooltipBackground.setOnClickListener {
                        hideEditProfileTooltip(shouldShowFtue)
                    }

                    editProfileFtueTooltip?.show()
                }
            } else if (!hasShownCreateEventFtue) {
                showCreateEventTooltip()
            }
        }
    }

    /**
     * The DataStore write runs asynchronously while the views are hidden at once. When showNext is
     * true, the create-event tooltip follows straight away.
     */
    fun hideEditProfileTooltip(showNext: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            eventListViewModel.dataStoreUtils.dataStore.edit { prefs ->
                prefs[PreferenceKeys.hasShownEditProfileFtueKey] = true
            }
        }
        editProfileFtueTooltip?.dismissTooltip()
        binding.createEventFtueTooltipBackground.visibility = GONE
        binding.updateProfileFtueTooltipBackground.visibility = GONE

        if (showNext) {
            showCreateEventTooltip()
        }
    }

    private fun showCreateEventTooltip() {
        // This replaces the background click listener set for the edit-profile tooltip, so a
        // background tap now closes only the create-event tooltip.
        binding.createEventFtueTooltip.tooltipCloseBtn.setOnClickListener {
            hideCreateEventTooltip()
        }

        binding.createEventFtueTooltipBackground.setOnClickListener {
            hideCreateEventTooltip()
        }

        binding.createEventFtueTooltip.root.visibility = VISIBLE
        binding.createEventFtueTooltipBackground.visibility = VISIBLE

        // Raise order is background, then tooltip card, then the create button, so the button sits
        // above the dim layer and stays clickable.
        binding.createEventFtueTooltipBackground.bringToFront()

        binding.createEventFtueTooltip.root.bringToFront()
        binding.createEventActionBtn.bringToFront()
    }

    /**
     * Also called from the create button's click handler, so creating an event marks this tooltip
     * as seen even if it never appeared.
     */
    private fun hideCreateEventTooltip() {
        viewLifecycleOwner.lifecycleScope.launch {
            eventListViewModel.dataStoreUtils.dataStore.edit { prefs ->
                prefs[PreferenceKeys.hasShownCreateEditEventFtueKey] = true
            }
        }
        binding.createEventFtueTooltip.root.visibility = GONE
        binding.createEventFtueTooltipBackground.visibility = GONE
    }

    companion object {
        /**
         * Tab index of the upcoming events page.
         */
        const val DEFAULT_INDEX = 0
    }
}
