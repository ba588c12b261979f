/*
 * Shows a paged list of past events by feeding paging data from a view model owned by the parent
 * fragment into an Epoxy controller. The controller's load-state listener switches between the
 * list, the loader and the empty state, and sends API errors to dialogs on the hosting
 * HomeActivity. The view binding exists only between onCreateView and onDestroyView, so every view
 * access goes through the nullable _binding. Restarting an event tracks a click, collects the
 * repository's reactivation flow and, on success, navigates to the details screen with the new
 * event's id.
 */
package app.eventlist.ui

import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.net.Uri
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
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import analytics.events.AnalyticsEventBase
import analytics.events.EventClickEvent
import analytics.events.EventListener
import analytics.events.PastEventLoadedEvent
import com.bumptech.glide.RequestManager
import app.spot.illustration.SpotIllustration
import aloha.card.ToastAnimationListener.ToastHelper
import e.c.a.a.toast.ToastDuration
import e.c.a.a.toast.ToastPosition
import com.valmelin.android.R
import app.di.viewmodel.MapViewModelFactory
import app.navigation.intent.IntentNavigator
import com.valmelin.android.data.models.reactivate.ReactivateModel
import app.performer.error.EventApiError
import app.performer.exception.EventApiException
import app.ui.binding.EventListFragmentBinding
import com.valmelin.android.home.presentation.HomeActivity
import app.datastore.HomeActivityViewModel
import app.eventlist.listener.EventActionListener
import com.valmelin.android.home.presentation.eventlist.epoxy.PastEventListEpoxyController
import com.valmelin.android.home.presentation.eventlist.models.EventModel
import app.di.pagecache.EventListViewModel
import app.result.model.Result
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A fragment created to list past [EventModel]s
 */
class PastEventListFragment : DaggerFragment(), EventActionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so callbacks
     * that arrive after the view is gone change nothing.
     */
    private var _binding: EventListFragmentBinding? = null

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    /**
     * Shared with the hosting activity; here only its performer profile flow is read, for the user
     * name sent with analytics events.
     */
    val viewModel: HomeActivityViewModel by activityViewModels { viewModelFactory }

    /**
     * Owned by the parent fragment, so fragments under the same parent share this instance and its
     * paging flow; requireParentFragment throws if this fragment is not nested.
     */
    private val eventListViewModel: EventListViewModel by viewModels(ownerProducer = { requireParentFragment() }) {
        viewModelFactory
    }

    @Inject
    lateinit var glideRequestManager: RequestManager

    /**
     * Assigned in onViewCreated; reading it before then throws, since it is lateinit.
     */
    lateinit var separatorDecoration: DividerItemDecoration

    /**
     * Reacts only to the refresh state; append and prepend states never change the visible views.
     * While refreshing, the list is hidden and the loader shown.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        when (val result = it.refresh) {
            is LoadState.Loading -> {
                toggleContentVisibility(showList = false, showLoader = true)
            }
            is LoadState.NotLoading -> {
                // Once refresh finishes, zero adapter items swap in the empty state with a
                // dashboard text link; any other count shows the list.
                _binding?.eventList?.adapter?.let { adapter ->
                    if (adapter.itemCount == 0) {
                        val title = getString(R.string.event_list_empty_title)
                        val description = getString(R.string.event_list_empty_description)
                        val illustration = SpotIllustration.PLAY_SPOT_HERO_SEARCH_NOT_FOUND

                        _binding?.emptyState?.let { emptyState ->
                            emptyState.setTitle(title)
                            emptyState.setDescription(description)
                            emptyState.setIllustration(illustration)
                        }
                        // The first read of dashboardUrl runs its lazy remote config lookup, so
                        // this happens the first time the list turns out empty.
                        val link = dashboardUrl
                        _binding?.emptyState?.let { emptyState ->
                            emptyState.setTextLink(link)
                            emptyState.textLinkClickListener = OpenPastEventsLambda(this)
                        }
                        toggleContentVisibility(showList = false, showEmpty = true)
                    } else {
                        toggleContentVisibility(showList = true)
                    }
                }
            }

            is LoadState.Error -> {
                // Every refresh error shows the empty state first; a dialog is added only for an
                // EventApiException, so other exceptions leave just the empty state.
                toggleContentVisibility(showList = false, showEmpty = true)
                val exception = result.error

                if (exception is EventApiException){
                    val illustration = SpotIllustration.COMMON_SPOT_SERVER_ERROR
                    // This cast throws ClassCastException if the hosting activity is not a
                    // HomeActivity.
                    val errorHandler = requireActivity() as HomeActivity
                    // Unavailable and undetermined errors share the server error dialog; a kicked
                    // performer or an expired session finishes the activity from the dialog
                    // button; GenericError shows the no-network text; any other error kind adds
                    // nothing. Every dialog here uses the server error illustration.
                    when (exception.error) {
                        is EventApiError.EventListUnavailableError,
                        is EventApiError.UndeterminedError -> {
                            val title = getString(R.string.server_error_title)
                            val description = getString(R.string.server_error_desc)
                            errorHandler.showErrorDialog(title, description, illustration)
                        }
                        is EventApiError.PerformerKickedError -> {
                            errorHandler.showPerformerKickedDialog(positiveButtonCallback = errorHandler::finish)
                        }
                        is EventApiError.TokenExpiredError -> {
                            val title = getString(R.string.session_expired_title)
                            val description = getString(R.string.session_expired_desc)
                            errorHandler.showErrorDialog(
                                title,
                                description,
                                illustration,
                                primaryButtonAction = errorHandler::finish
                            )
                        }
                        is EventApiError.GenericError -> {
                            val title = getString(R.string.no_network_title)
                            val description = getString(R.string.no_network_desc)
                            errorHandler.showErrorDialog(title, description, illustration)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    /**
     * Read from remote config on first access, with the built-in default used when the key has no
     * value; first access throws if the fragment is detached, and the cast requires the
     * application to implement ConfigComponent.
     */
    private val dashboardUrl by lazy {
        (requireContext().applicationContext as ConfigComponent).remoteConfig().getString(
            "performer_dashboard_url",
            "https://dashboard.example/performer/"
        )
    }

    /**
     * An instance of [PastEventListEpoxyController]
     */
    private val epoxyController: PastEventListEpoxyController by lazy {
        // Created lazily on first use in onViewCreated with this fragment as action listener; the
        // load-state listener is attached once here, so it stays attached for the controller's
        // lifetime, across view recreations.
        PastEventListEpoxyController(this@PastEventListFragment, OpenEditEventLambda(this@PastEventListFragment), glideRequestManager).apply {
            this.addLoadStateListener(loadStateListener)
        }
    }

    /**
     * Each flag defaults to false, so a call hides every view it does not name; for example,
     * toggleContentVisibility(showList = true) hides both the loader and the empty state.
     */
    private fun toggleContentVisibility(showList: Boolean = false, showLoader: Boolean = false, showEmpty: Boolean = false) {
        _binding?.eventList?.isVisible = showList
        _binding?.loaderBinding?.root?.isVisible = showLoader
        _binding?.emptyState?.isVisible = showEmpty

    }

    /**
     * Sends a past-events-loaded event on every resume, not only the first; the user name is empty
     * when the profile flow holds no value yet.
     */
    override fun onResume() {
        super.onResume()

        val performerName = viewModel.performerProfileFlow.value?.userName.orEmpty()
        trackEvent(PastEventLoadedEvent(performerName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val itemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The divider is wrapped in an InsetDrawable inset on the left and right by this margin
        // and by DEFAULT_FLAG at top and bottom.
        val divider = requireContext().getDrawable(R.drawable.event_list_separator_drawable)
        val defMargin = requireContext().resources
            .getDimensionPixelSize(R.dimen.event_list_separator_start_end_margin)
        itemDecoration.setDrawable(
            InsetDrawable(
                divider,
                defMargin,
                DEFAULT_FLAG,
                defMargin,
                DEFAULT_FLAG
            )
        )
        separatorDecoration = itemDecoration

        // onCreateView has set the binding before this runs, so each new view gets the decoration
        // and the controller.
        _binding?.eventList?.let {
            it.addItemDecoration(itemDecoration)
            it.setController(epoxyController)
        }

        // Collection runs only while the view is at least STARTED and restarts when it returns
        // there; collectLatest cancels a pending submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventListViewModel.pastEvents.collectLatest { pagingData ->
                    epoxyController.submitData(pagingData)
                }
            }
        }
    }

    fun trackEvent(event: AnalyticsEventBase) {
        valmeLinEventsTracker.onEvent(event)
    }

    /**
     * Hands the injected dispatching injector to child fragments that inject through this one.
     */
    override fun androidInjector(): AndroidInjector<Any> = childInjector

    /**
     * Reactivates the past event, then navigates to the new event's EventDetailsFragment
     * @param eventModel - represents [EventModel]
     */
    override fun onRestartEvent(eventModel: EventModel) {
        val performerName = viewModel.performerProfileFlow.value?.userName.orEmpty()
        trackEvent(EventClickEvent(performerName, eventModel.id, eventModel.title))

        // Launched in the view lifecycle scope, so the reactivation collection is cancelled if the
        // view is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            eventListViewModel.eventRepoUseCase.repository.reactivateEvent(eventModel.id).collect { result ->
                when (result) {
                    is Result.Empty -> {
                        // Result.Empty is handled as in progress: the list and empty state are
                        // hidden and the loader shown.
                        toggleContentVisibility(showLoader = true)
                        _binding?.loaderBinding?.root?.isVisible = true
                    }
                    is Result.Failure -> {
                        // On failure the list comes back and a short toast at the bottom shows the
                        // error's string form.
                        toggleContentVisibility(showList = true)
                        ToastHelper.show(
                            requireActivity(),
                            ToastDuration.SHORT,
                            result.error.toString(),
                            null,
                            ToastPosition.BOTTOM,
                            false
                        )
                    }
                    is Result.Success -> {
                        // Navigation happens only when the success value is a ReactivateModel,
                        // passing its id under the "eventId" key; either way the list is shown
                        // again afterwards.
                        val reactiveEventModel = result.value as? ReactivateModel
                        reactiveEventModel?.let {
                            findNavController().navigate(
                                R.id.action_eventListFragment_to_eventDetailsFragment,
                                bundleOf("eventId" to it.id)
                            )
                        }
                        toggleContentVisibility(showList = true)
                    }
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = EventListFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding the old
        // view hierarchy while it stays alive.
        _binding = null
    }

    /**
     * Edit actions from the past event list are ignored by this fragment.
     */
    override fun onEditEvent(eventModel: EventModel) {
        // Nothing to do here
    }

    companion object {
        /**
         * Passed as the top and bottom inset of the separator, so the divider has no vertical
         * inset.
         */
        const val DEFAULT_FLAG = 0
    }
}
