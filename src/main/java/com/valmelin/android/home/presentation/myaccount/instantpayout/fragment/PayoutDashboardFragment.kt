/*
 * Shows a paged payout history list next to a shimmer placeholder list, and turns a tap on a
 * payout into navigation plus an analytics event. onCreateView inflates the binding. onViewCreated
 * wires both RecyclerViews and the back button, starts two coroutines in the view lifecycle scope,
 * and registers a load-state listener on the history adapter. The adapter is a fragment field, so
 * it outlives each view. onDestroyView therefore removes the listener it registered; otherwise
 * every view recreation would add one more.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsEventBase
import analytics.events.EventListener
import analytics.events.PayoutHistoryClickEvent
import app.di.viewmodel.MapViewModelFactory
import app.ui.binding.ListScreenBinding
import app.datastore.HomeActivityViewModel
import payout.adapter.EventReportDividerDecoration
import payout.adapter.EventReportShimmerAdapter
import payout.adapter.PayoutHistoryAdapter
import app.payout.dashboard.DashboardNavClickListener
import app.payout.dashboard.InitObserversBalanceCoroutine
import app.payout.dashboard.PayoutStateObserverCoroutine
import app.payout.dashboard.PayoutDashboardStatics
import app.payout.dashboard.actionPayoutDashboardFragmentToPelriTixFragment
import app.payout.dashboard.PayoutHistoryVisibilityFunction
import app.di.dialog.HomeInstantPayoutViewModel
import com.valmelin.android.data.models.payout.PayoutHistoryModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class PayoutDashboardFragment : DaggerFragment() {

    lateinit var binding: ListScreenBinding
    /**
     * Navigates to the payout detail destination using the tapped payout's number, then records a
     * click event tagged with the current user name.
     */
    val payoutClickHandler = object : PayoutHistoryAdapter.OnPayoutClickListener {
        override fun onPayoutSelected(data: PayoutHistoryModel) {
            findNavController().navigate(
                PayoutDashboardStatics.actionPayoutDashboardFragmentToPelriTixFragment(data.payoutNumber)
            )
            // An empty user name is sent when the activity-scoped profile flow has no value yet.
            trackEvent(PayoutHistoryClickEvent(profileViewModel.performerProfileFlow.value?.userName ?: ""))
        }
    }

    /**
     * This must stay below payoutClickHandler, because property initializers run in declaration
     * order and the handler would still be null here. It is created once per fragment instance and
     * reused across view recreations.
     */
    val historyAdapter = PayoutHistoryAdapter().also { it.listener = payoutClickHandler }
    /**
     * Keeps the exact function instance that was registered, so onDestroyView can remove that same
     * reference from the adapter.
     */
    private var historyVisibilityListener: ((CombinedLoadStates) -> Unit)? = null

    val shimmerAdapter = EventReportShimmerAdapter()

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    /**
     * Child fragments get their injection from this fragment's injected dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = childInjector

    /**
     * profileViewModel is shared with the host activity, while dashboardViewModel lives only as
     * long as this fragment. Both are built by the injected factory, so they must not be read
     * before injection runs.
     */
    val profileViewModel: HomeActivityViewModel by activityViewModels { viewModelFactory }
    val dashboardViewModel: HomeInstantPayoutViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            firstList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            firstList.adapter = historyAdapter
            firstList.addItemDecoration(EventReportDividerDecoration(requireContext()))
            secondList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            secondList.adapter = shimmerAdapter
            secondList.addItemDecoration(EventReportDividerDecoration(requireContext()))
            backButton.setOnClickListener(DashboardNavClickListener(this@PayoutDashboardFragment))
        }
        // Both coroutines are tied to the view lifecycle and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { InitObserversBalanceCoroutine() }
        viewLifecycleOwner.lifecycleScope.launch { PayoutStateObserverCoroutine() }
        val listener = PayoutHistoryVisibilityFunction()
        historyVisibilityListener = listener
        historyAdapter.addLoadStateListener(listener)
    }

    override fun onDestroyView() {
        // Removes the listener before super, while the adapter and the stored reference still
        // match.
        historyVisibilityListener?.let { historyAdapter.removeLoadStateListener(it) }
        historyVisibilityListener = null
        super.onDestroyView()
    }

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    fun trackEvent(event: AnalyticsEventBase) {
        valmeLinEventsTracker.onEvent(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
