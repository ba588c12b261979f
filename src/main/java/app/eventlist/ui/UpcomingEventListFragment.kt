/*
 * Shows the performer's upcoming events as a paged list and switches between three views: the
 * list, a loader, and an empty or error state. Once the view exists, onViewCreated adds a divider
 * and the Epoxy controller. It then feeds paging data from the parent-scoped view model into that
 * controller while the view is at least STARTED. The controller reports each combined load state
 * to loadStateListener, which picks one view through updateVisibility and, for API errors, asks
 * HomeActivity for a dialog. Edit and restart actions arrive through EventActionListener, are
 * tracked with the profile's user name, and then navigate.
 */
package app.eventlist.ui

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import app.datastore.HomeActivityViewModel
import app.di.pagecache.EventListViewModel
import app.di.viewmodel.MapViewModelFactory
import app.eventlist.listener.EventActionListener
import app.navigation.intent.IntentNavigator
import app.performer.error.EventApiError
import app.performer.exception.EventApiException
import app.spot.illustration.SpotIllustration
import app.ui.binding.EventListFragmentBinding
import analytics.events.AnalyticsEventBase
import analytics.events.EditEventClickEvent
import analytics.events.EventClickEvent
import analytics.events.EventListener
import analytics.events.UpcomingEventLoadedEvent
import com.bumptech.glide.RequestManager
import com.valmelin.android.R
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.eventlist.epoxy.UpcomingEventListEpoxyController
import com.valmelin.android.home.presentation.eventlist.models.EventModel
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class UpcomingEventListFragment : DaggerFragment(), EventActionListener {

    companion object {
        /**
         * Used as the top and bottom insets of the separator, so 0 means the line has no vertical
         * inset.
         */
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Assigned in onCreateView; loadStateListener and updateVisibility both read it, so they must
     * only run while a view exists.
     */
    lateinit var binding: EventListFragmentBinding

    @Inject lateinit var intentNavigator: IntentNavigator

    @Inject lateinit var viewModelFactory: MapViewModelFactory

    @Inject lateinit var glideRequestManager: RequestManager

    @Inject lateinit var valmeLinEventsTracker: EventListener

    @Inject lateinit var childInjector: DispatchingAndroidInjector<Any>

    private lateinit var itemDecoration: DividerItemDecoration
    /**
     * Scoped to the activity, so the profile the activity loaded is the one read here.
     */
    val performerProfileViewModel: HomeActivityViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment, so every fragment under the same parent shares one instance.
     * On first access the fragment must be attached to a parent, or requireParentFragment throws.
     */
    private val upcomingEventsViewModel: EventListViewModel by viewModels(::requireParentFragment, ::viewModelFactory)

    /**
     * Read from the application's remote config on first use and cached afterwards. The
     * application context must implement ConfigComponent, or the cast throws.
     */
    private val performerDashboardUrl: String by lazy {
        (requireContext().applicationContext as ConfigComponent).remoteConfig().getString(
            "performer_dashboard_url",
            "https://dashboard.example/performer/"
        )
    }

    /**
     * Reacts to the refresh state only, so append and prepend loads never switch views. Loading
     * shows the loader. NotLoading shows the list or the empty state, depending on the item count.
     * Error shows the empty state, plus a dialog for known API errors.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        when (val refreshLoadState = loadState.refresh) {
            is LoadState.Loading -> updateVisibility(isList = false, isPageLoader = true, isEmpty = false)
            is LoadState.NotLoading -> {
                // Nothing changes while the list has no adapter. Example: a refresh that ends with
                // 0 items fills in the empty state's title, description, illustration and
                // dashboard link, then shows it in place of the list.
                binding.eventList.adapter?.let { adapter ->
                    if (adapter.itemCount == 0) {
                        val emptyStateTitle: String = getString(R.string.event_list_empty_title)
                        val emptyStateDescription: String = getString(R.string.event_list_empty_description)
                        val emptyStateIllustration: SpotIllustration = SpotIllustration.PLAY_SPOT_HERO_SEARCH_NOT_FOUND
                        binding.emptyState.setTitle(emptyStateTitle)
                        binding.emptyState.setDescription(emptyStateDescription)
                        binding.emptyState.setIllustration(emptyStateIllustration)
                        binding.emptyState.setTextLink(performerDashboardUrl)
                        binding.emptyState.textLinkClickListener = OpenUpcomingEventsLambda(this)
                        updateVisibility(isList = false, isPageLoader = false, isEmpty = true)
                    } else {
                        updateVisibility(isList = true, isPageLoader = false, isEmpty = false)
                    }
                }
            }
            is LoadState.Error -> {
                // The empty state becomes visible for every refresh error, before any dialog is
                // chosen.
                updateVisibility(isList = false, isPageLoader = false, isEmpty = true)
                val error = refreshLoadState.error
                // Only an EventApiException leads to a dialog; any other error leaves just the
                // empty state on screen.
                if (error is EventApiException) {
                    val apiError = error.error
                    val homeActivity = requireActivity() as HomeActivity

                    val title: String
                    val message: String
                    val illustration: SpotIllustration

                    // GenericError gets the no-network texts, and EventListUnavailableError and
                    // UndeterminedError get the server-error texts. TokenExpiredError gets a
                    // dialog whose action calls goToAuthActivity. PerformerKickedError gets a
                    // dialog whose button closes the activity's task.
                    when (apiError) {
                        is EventApiError.GenericError -> {
                            title = getString(R.string.no_network_title)
                            message = getString(R.string.no_network_desc)
                            illustration = SpotIllustration.COMMON_SPOT_SERVER_ERROR
                            homeActivity.showErrorDialog(title, message, illustration)
                        }

                        is EventApiError.EventListUnavailableError,
                        is EventApiError.UndeterminedError -> {
                            title = getString(R.string.server_error_title)
                            message = getString(R.string.server_error_desc)
                            illustration = SpotIllustration.COMMON_SPOT_SERVER_ERROR
                            homeActivity.showErrorDialog(title, message, illustration)
                        }
                        
                        is EventApiError.TokenExpiredError -> {
                            title = getString(R.string.session_expired_title)
                            message = getString(R.string.session_expired_desc)
                            illustration = SpotIllustration.COMMON_SPOT_SERVER_ERROR
                            
                            // Launched in the activity's lifecycleScope rather than this
                            // fragment's, so the coroutine is bound to the activity, not to this
                            // view.
                            val plainActionClick: (() -> Unit)? = {
                                homeActivity.lifecycleScope.launch {
                                    homeActivity.goToAuthActivity()
                                }
                            }
                            homeActivity.showErrorDialog(
                                title,
                                message,
                                illustration,
                                plainActionClick
                            )
                        }
                        is EventApiError.PerformerKickedError -> {
                            // finishAffinity finishes this activity and every activity below it in
                            // the task that shares its affinity.
                            val plainActionClick2: (() -> Unit)? = { homeActivity.finishAffinity() }
                            homeActivity.showPerformerKickedDialog(
                                positiveButtonCallback = plainActionClick2
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime, so the
     * load-state listener is added once even when the view is recreated.
     */
    private val eventListController by lazy {
        UpcomingEventListEpoxyController(this, glideRequestManager)
            .apply {
                addLoadStateListener(loadStateListener)
            }
    }

    /**
     * Every call in this class passes exactly one true flag, so only one of the list, the loader
     * and the empty state is visible at a time.
     */
    private fun updateVisibility(isList: Boolean, isPageLoader: Boolean, isEmpty: Boolean) {
        binding
            .run {
                eventList.isVisible = isList
                loaderBinding.root.isVisible = isPageLoader
                emptyState.isVisible = isEmpty
            }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to an empty user name while the activity's profile has not loaded. The event
        // is tracked on every resume, not only the first.
        val performerUserName = performerProfileViewModel.performerProfileFlow.value?.userName ?: ""
        trackEvent(UpcomingEventLoadedEvent(performerUserID = performerUserName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val separatorDrawable = requireContext().getDrawable(R.drawable.event_list_separator_drawable)
        val marginPx = requireContext().resources.getDimensionPixelSize(R.dimen.event_list_separator_start_end_margin)
        // InsetDrawable takes left, top, right and bottom insets, so the separator is shortened by
        // marginPx at both ends and not at all vertically. Example: with marginPx 16, a 400 px
        // wide row gets a 368 px line.
        itemDecoration.setDrawable(
            InsetDrawable(
                separatorDrawable,
                marginPx,
                DEFAULT_FLAGS,
                marginPx,
                DEFAULT_FLAGS
            )
        )

        binding
            .run {
                eventList.addItemDecoration(itemDecoration)
                // Reading eventListController here triggers its lazy creation, which also
                // registers loadStateListener.
                eventList.setController(eventListController)
            }


        // Tied to the view's lifecycle, so collection ends when the view is destroyed.
        viewLifecycleOwner
            .lifecycleScope
            .launch {
                // Collection runs only while the view is STARTED; it is cancelled on stop and
                // started again from the flow on each return to STARTED.
                viewLifecycleOwner
                    .lifecycle
                    .repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // collectLatest cancels a still-running submitData when newer paging data
                        // arrives, so only the latest generation reaches the controller.
                        upcomingEventsViewModel
                            .upcomingEvents
                            .collectLatest { upcomingEventsData ->
                                eventListController.submitData(upcomingEventsData)
                            }
                    }
            }
    }

    fun trackEvent(event: AnalyticsEventBase) {
        valmeLinEventsTracker.onEvent(event)
    }

    override fun onEditEvent(eventModel: EventModel) {
        Timber.d("performer user name ${performerProfileViewModel.performerProfileFlow.value?.userName}")
        val userName = performerProfileViewModel.performerProfileFlow.value?.userName ?: ""
        val eventId = eventModel.id
        // Tracked before navigating, so the click is recorded even when navigation does not
        // happen.
        valmeLinEventsTracker.onEvent(EditEventClickEvent(
            performerUserID = userName,
            eventIdToEdit = eventId)
        )
        // navigate throws IllegalArgumentException when the current destination has no such
        // action; that case is caught, and the tap then does nothing.
        try {
            val navController: NavController = findNavController()
            // Opens the create-or-edit destination with the "EDIT" key and the id of the chosen
            // event.
            val navDirections = EventListFragmentDirections.newCreateOrEditAction(keyCreateOrEdit = "EDIT", eventId)
            navController.navigate(navDirections)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onRestartEvent(eventModel: EventModel) {
        val performerUserName = performerProfileViewModel.performerProfileFlow.value?.userName ?: ""
        val eventId = eventModel.id
        val eventTitle = eventModel.title
        // Tracked as an EventClickEvent with the event's id and title, before navigation is tried.
        trackEvent(EventClickEvent(
            performerUserID = performerUserName,
            liveEventID = eventId,
            liveEventTitle = eventTitle)
        )
        try {
            val navController = findNavController()
            // Passes the event id to the details destination under the key "eventId".
            val args = bundleOf("eventId" to eventId)
            navController.navigate(R.id.action_eventListFragment_to_eventDetailsFragment, args)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Hands childInjector to Dagger, so fragments nested in this one are injected from it.
     */
    override fun androidInjector(): AndroidInjector<Any> = childInjector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = EventListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
