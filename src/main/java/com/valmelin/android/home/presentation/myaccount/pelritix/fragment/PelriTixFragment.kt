/*
 * Shows one payout's event reports: a real list fed by the detail adapter, with a shimmer
 * placeholder list next to it. The binding is set in onCreateView and used in onViewCreated, which
 * sets the title from the navigation argument, wires both lists and the back button, and starts
 * the observers in the view's lifecycle scope. The adapters and the shimmer observer are fields,
 * so they outlive the view; onDestroyView unregisters the observer and detaches both adapters to
 * undo that wiring.
 */
package com.valmelin.android.home.presentation.myaccount.pelritix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.EventListener
import analytics.events.EventReportDetailClickEvent
import app.di.viewmodel.MapViewModelFactory
import app.ui.binding.HomeScreenBinding
import app.datastore.HomeActivityViewModel
import app.eventreport.adapter.EventDividerItemDecoration
import app.eventreport.adapter.EventReportAdapter
import app.eventreport.adapter.EventReportShimmerAdapter
import pelritix.fragment.internal.BackClickListener
import pelritix.fragment.internal.initObserversCoroutine
import pelritix.fragment.internal.PelriTixFragmentArgs
import pelritix.fragment.internal.ShimmerVisibilityObserver
import app.di.feature.PelriTixViewModel
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class PelriTixFragment : DaggerFragment() {

    lateinit var binding: HomeScreenBinding

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Returned by androidInjector(), so child fragments are injected through this injector.
     */
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    /**
     * Scoped to this fragment and built by the injected factory; it is lazy, so it must not be
     * read before injection has run.
     */
    val pelriTixViewModel by viewModels<PelriTixViewModel>(
        { this },
        { viewModelFactory }
    )

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    /**
     * Owner is the activity, so this is the instance shared with it, which holds the loaded
     * profile.
     */
    private val profileViewModel by viewModels<HomeActivityViewModel>(
        { requireActivity() },
        { viewModelFactory }
    )

    /**
     * Navigates to the event detail first and then logs the click; the user name falls back to ""
     * while the profile, or its user name, is null.
     */
    private val eventReportListener = object : EventReportAdapter.OnEventClickListener {
        override fun onEventClick(data: EventReportModel) {
            val eventId = data.eventId
            findNavController().navigate(
                R.id.action_pelriTixFragment_to_eventDetailFragment,
                bundleOf("event_id" to eventId)
            )
            valmeLinEventsTracker.onEvent(
                EventReportDetailClickEvent(
                    profileViewModel.performerProfileFlow.value?.userName?:"")
            )
        }
    }
    /**
     * Created with the fragment, not the view, so the same adapter instance is reused across view
     * recreations.
     */
    val detailAdapter = EventReportAdapter().apply {
        listener = eventReportListener
    }
    private val shimmerAdapter = EventReportShimmerAdapter()
    /**
     * Kept so the same instance can be removed in onDestroyView; null while there is no view.
     */
    private var shimmerVisibilityObserver: ShimmerVisibilityObserver? = null

    val args: PelriTixFragmentArgs by navArgs()

    /**
     * For payoutNumber 42 the title reads "#42".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        "#${args.payoutNumber}".also { binding.titleText.text = it }
        with(binding.firstList) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = detailAdapter
            addItemDecoration(EventDividerItemDecoration(requireContext()))
        }
        with(binding.secondList) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = shimmerAdapter
            addItemDecoration(EventDividerItemDecoration(requireContext()))
        }
        binding.backButton.setOnClickListener(BackClickListener(this@PelriTixFragment))
        // Tied to the view lifecycle, so this coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { initObserversCoroutine() }
        val observer = ShimmerVisibilityObserver(this@PelriTixFragment)
        shimmerVisibilityObserver = observer
        detailAdapter.addLoadStateListener(observer)
    }

    override fun onDestroyView() {
        // Unregisters before dropping the reference; otherwise the longer-lived adapter would keep
        // calling an observer built for the old view.
        shimmerVisibilityObserver?.let { detailAdapter.removeLoadStateListener(it) }
        shimmerVisibilityObserver = null
        // Detaching the adapters stops these RecyclerViews from being referenced through adapters
        // that outlive them.
        binding.firstList.adapter = null
        binding.secondList.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing the container with attachToParent false gives correct layout params but leaves
        // attaching to the fragment manager.
        binding = HomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }
}
