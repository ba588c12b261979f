/*
 * Shows one page of reports in a RecyclerView and reacts to the paging load states of a
 * PagedGroupManager. The manager's stateFlow feeds two derived, de-duplicated flows. One flags a
 * list that has finished paging with no items. The other carries refresh errors together with the
 * empty flag and the cause. onViewCreated wires the adapter with shimmer placeholders and collects
 * both flows in the view lifecycle scope, showing an empty-state item or filling in and showing an
 * error card.
 */
package app.dalvelio.reports.pager.observers

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import analytics.events.StGradingReportPageErrorEvent
import ui.views.PagedGroupManager
import dalvelio.reports.items.EmptyReportItem
import dalvelio.reports.items.DalveLioMonthlyShimmerItem
import dalvelio.reports.items.ShimmerItem
import dalvelio.reports.paging.GradingApiException
import app.ui.binding.ErrorDialogSmallBinding
import app.ui.binding.RecyclerBinding
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import com.valmelin.android.home.presentation.dalvelio.reports.DalveLioReportsFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The type picks the shimmer layout in loadingSection and the background colour in onCreateView.
 */
class ReportFragment(val type: ReportPage) : Fragment() {

    private var _binding: RecyclerBinding? = null
    /**
     * Throws if read while _binding is still null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!

    var reportsFragment: DalveLioReportsFragment? = null
    /**
     * Its stateFlow drives both derived flows, and its getItemCount() decides whether the page
     * counts as empty.
     */
    val viewModel = PagedGroupManager(EmptyReportItem())
    private lateinit var groupAdapter: GroupieAdapter

    // Paged content, report items and loading placeholders
    private val headerSection = Section().apply { add(viewModel) }

    /**
     * Reads the constructor's type during field initialisation. MONTHLY gives three monthly
     * shimmers, EVENTS three plain shimmers and ALL one monthly plus two plain shimmers; any other
     * value leaves the section empty.
     */
    private val loadingSection = Section().apply {
        when (type) {
            ReportPage.MONTHLY -> {
                repeat(3) { add(DalveLioMonthlyShimmerItem()) }
            }
            ReportPage.EVENTS -> {
                repeat(3) { add(ShimmerItem()) }
            }
            ReportPage.ALL -> {
                add(DalveLioMonthlyShimmerItem())
                add(ShimmerItem())
                add(ShimmerItem())
            }
            else -> {}
        }
    }
    private val reportSection = Section()

    // State
    internal lateinit var dialog: AlohaCard
    private lateinit var errorDialogViewSmall: ErrorDialogSmallBinding

    /**
     * Both flows are cold and are built here with a reference to this fragment, but nothing runs
     * until onViewCreated collects them.
     */
    private val loadingFlow = LoadingFlow(viewModel.stateFlow, this).distinctUntilChanged()
    private val errorFlow = ErrorFlow(viewModel.stateFlow, this).distinctUntilChanged()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.home_performer_grading_report_child_fragment, container, false)
        _binding = RecyclerBinding.bind(root)
        // Only the ALL page starts with the secondary mute background; the resolved attribute's
        // data is used directly as the colour int.
        if(type == ReportPage.ALL) {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.fill_mute_secondary, typedValue, true)
            val secondaryMute = typedValue.data
            binding.recyclerView.setBackgroundColor(secondaryMute)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so it is removed with the view. The dialog listener is
        // cleared before dismissing, and the isInitialized check guards against a dialog that was
        // never built.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            if (::dialog.isInitialized && dialog.isShown()) {
                dialog.listener = null
                dialog.dismiss()
            }
            findNavController().popBackStack()
        }
        // The cast throws if there is no parent fragment or the parent is another type.
        reportsFragment = parentFragment as DalveLioReportsFragment
        errorDialogViewSmall = ErrorDialogSmallBinding.inflate(layoutInflater)
        // The card wraps the inflated error layout and attaches to the activity's content view, so
        // it is laid out over the whole screen rather than inside the pager page.
        dialog = AlohaCard(
            ExpandedCard(
                errorDialogViewSmall.root,
                requireActivity().findViewById(android.R.id.content)
            )
        )
        groupAdapter = GroupieAdapter()
        binding.recyclerView.apply {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Use the loading section as placeholder of the paged content
        headerSection.apply {
            setPlaceholder(loadingSection)
        }
        // Order matters: the header (paged content or its placeholder) comes first and the
        // empty-state section renders below it.
        groupAdapter.add(headerSection)
        groupAdapter.add(reportSection)

        viewLifecycleOwner.lifecycleScope.launch {
            loadingFlow.collectLatest { isLoading ->
                headerSection.apply {
                    // The empty state is refreshed only when the flag actually changes.
                    setHideWhenEmpty(isLoading)
                }
                // Cleared on every emission so that repeated true values never stack more than one
                // EmptyReportItem.
                reportSection.apply {
                    clear()
                }
                if (isLoading) {
                    reportSection.apply {
                        add(EmptyReportItem())
                    }
                    val typedValue = TypedValue()
                    requireContext().theme.resolveAttribute(R.attr.fill_background_primary, typedValue, true)
                    val primaryBackground = typedValue.data
                    binding.recyclerView.setBackgroundColor(primaryBackground)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The triple is destructured as refresh-failed, no items, and cause. Because the
            // triple is compared with distinctUntilChanged, the same error object reaching the
            // same state again does not reopen the card.
            errorFlow.collectLatest { (error, isEmpty, e) ->
                if (error && e is GradingApiException) {
                    val apiError = e.error
                    if (apiError != null) {
                        // Code 0 means there is no network connection
                        val code = apiError.errorCode
                        // For example, errorCode 0 selects network_error_body, while 500 or any
                        // other code selects default_error_body; the same message is sent to the
                        // tracker.
                        val message = when (code) {
                            0 -> {
                                getString(R.string.network_error_body)
                            }
                            else -> {
                                getString(R.string.default_error_body)
                            }
                        }
                        reportsFragment?.apply {
                            valmeLinEventsTracker.onEvent(
                                StGradingReportPageErrorEvent(
                                    code,
                                    message
                                )
                            )
                        }
                        if (isEmpty) {
                            // The refresh listener is attached only when nothing is on screen;
                            // otherwise the listener set earlier is kept.
                            dialog.listener = ReportRefreshListener(this@ReportFragment)
                        }
                        errorDialogViewSmall.apply {
                            when (code) {
                                0 -> {
                                    title.text = getString(R.string.network_error_title)
                                    description.text = getString(R.string.network_error_body)
                                }
                                else -> {
                                    title.text = getString(R.string.default_error_title)
                                    description.text = getString(R.string.default_error_body)
                                }
                            }
                            actionBtn.text = getString(R.string.okay)
                            illustration.setIllustration(SpotIllustration.PAY_SPOT_DEVICE_LOGOUT)
                            actionBtn.setOnClickListener(DismissAction(this@ReportFragment, code))
                        }
                        // Skips showing the card when the fragment is no longer attached to an
                        // activity.
                        if (isAdded) {
                            dialog.show()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Invokes the observer within the view lifecycle scope, so it is cancelled when the
            // view is destroyed.
            app.dalvelio.reports.pager.observers.ReportInitObserver(this@ReportFragment)()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the parent reference and detaches the card's listener before dismissing, so the
        // card holds nothing from this view after it is gone.
        reportsFragment = null
        dialog.listener = null
        dialog.dismiss()
    }

    companion object

    /**
     * Emits true only when the refresh is NotLoading, append has reached the end of pagination and
     * the manager holds no items.
     */
    private class LoadingFlow(
        private val upstream: Flow<CombinedLoadStates>,
        private val fragment: ReportFragment
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect {
                // For example, refresh NotLoading, endOfPaginationReached true and 0 items gives
                // true; the same states with 5 items give false.
                val isLoading = it.refresh is LoadState.NotLoading
                        && it.append.endOfPaginationReached
                        && fragment.viewModel.getItemCount() < 1
                collector.emit(isLoading)
            }
        }
    }

    /**
     * Maps each load state to a triple of refresh-is-Error, manager-is-empty, and the refresh
     * error, or null when the refresh has not failed.
     */
    private class ErrorFlow(
        private val upstream: Flow<CombinedLoadStates>,
        private val fragment: ReportFragment
    ) : Flow<Triple<Boolean, Boolean, Throwable?>> {
        override suspend fun collect(collector: FlowCollector<Triple<Boolean, Boolean, Throwable?>>) {
            upstream.map {
                Triple(
                    it.refresh is LoadState.Error,
                    fragment.viewModel.getItemCount() < 1,
                    (it.refresh as? LoadState.Error)?.error
                )
            }.collect {
                collector.emit(it)
            }
        }
    }
}
