/*
 * Shows a list of event reports in one RecyclerView and shimmer placeholder rows in a second one,
 * with swipe-to-refresh and a close button. onCreateView inflates the binding, and onViewCreated
 * then wires both lists, the refresh handler, the observers and a load-state listener onto the
 * report adapter. onDestroyView removes that listener again. Tapping a report navigates to its
 * detail screen with the event id and sends an analytics event carrying the user name from the
 * activity-scoped view model.
 */
package com.valmelin.android.home.presentation.myaccount.eventreport.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel
import analytics.events.EventListener
import analytics.events.EventReportDetailClickEvent
import app.datastore.HomeActivityViewModel
import app.di.stats.HomeEventReportViewModel
import app.di.viewmodel.MapViewModelFactory
import app.eventreport.fragment.BackClickListener
import app.eventreport.fragment.InitObserversCoroutine
import app.eventreport.fragment.LoadStateListener
import app.eventreport.list.EventDividerDecoration
import app.eventreport.list.ShimmerAdapter
import app.ui.binding.RefreshListBinding
import app.eventreport.list.EventReportAdapter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class EventReportFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childInjector
    /**
     * Scoped to the host activity, so this instance is shared with the activity and any of its
     * other fragments that request it.
     */
    private val eventReportViewModel: HomeActivityViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Scoped to this fragment and created by the same factory as the activity-scoped model.
     */
    internal val eventsViewModel: HomeEventReportViewModel by viewModels {
        viewModelFactory
    }
    @Inject
    lateinit var valmeLinEventsTracker: @JvmSuppressWildcards EventListener
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RefreshListBinding


    private val itemClickListener = object : EventReportAdapter.OnEventClickListener {
        override fun onEventClick(data: EventReportModel) {
            val eventId = data.eventId
            findNavController().navigate(
                R.id.action_eventReportFragment_to_eventDetailFragment,
                bundleOf("event_id" to eventId)
            )
            // If no profile has been emitted or its userName is null, orEmpty sends an empty
            // string.
            valmeLinEventsTracker.onEvent(
                EventReportDetailClickEvent(
                    eventReportViewModel.performerProfileFlow.value?.userName.orEmpty()
                )
            )
        }
    }

    /**
     * Created with the fragment rather than its view, so it outlives view recreation; this is why
     * onDestroyView detaches the listener added in onViewCreated.
     */
    val reportAdapter = EventReportAdapter().apply {
        clickListener = itemClickListener
    }

    private val shimmerAdapter = ShimmerAdapter()

    private var loadStateListener: LoadStateListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.rvEventReport.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvEventReport.adapter = reportAdapter
        binding.rvEventReport.addItemDecoration(EventDividerDecoration(requireContext()))

        binding.rvShimmer.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvShimmer.adapter = shimmerAdapter
        binding.rvShimmer.addItemDecoration(EventDividerDecoration(requireContext()))

        binding.swipeRefreshContainer.setOnRefreshListener {
            // emit suspends, so it runs in the view's lifecycle scope, which cancels it if the
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                // The spinner is hidden immediately instead of waiting for the refresh to finish.
                binding.swipeRefreshContainer.isRefreshing = false
                eventsViewModel.refreshChannel.emit(Unit)
            }
        }
        binding.myAccountCloseBtn.setOnClickListener(BackClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so this work stops when the view is destroyed.
            InitObserversCoroutine(this@EventReportFragment)()
        }
        val listener = LoadStateListener(this)
        // Kept so that the same instance can be removed in onDestroyView.
        loadStateListener = listener
        reportAdapter.addLoadStateListener(listener)
    }

    override fun onDestroyView() {
        // The safe call skips removal if the view is torn down before onViewCreated set a
        // listener.
        loadStateListener?.let { reportAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
