/*
 * Shows a paged details list for the period id taken from navigation arguments, with an error card
 * laid over the activity's content. onAttach asks the details view model to subscribe to that
 * period id before any view exists. onCreateView binds the layout, and onViewCreated builds the
 * card, an adapter with a shimmer placeholder section, and three coroutines on the view lifecycle
 * scope. Those coroutines run a profile query on the activity-scoped view model, a state collector
 * and a paging-data collector, and both collectors are given the fragment itself. A back press
 * first dismisses a showing card, then pops the back stack.
 */
package com.valmelin.android.home.presentation.dalvelio.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmelin.android.R
import app.di.viewmodel.MapViewModelFactory
import ui.views.PagedGroupManager
import com.valmelin.android.home.databinding.HomeDalveLioFragmentBinding
import app.ui.binding.ErrorDialogSmallBinding
import app.datastore.HomeActivityViewModel
import app.di.events.DalveLioViewModel
import app.dalvelio.details.ui.DalveLioDetailsFragmentArgs
import app.dalvelio.details.ui.GradingDetailsCallback
import app.dalvelio.details.ui.GradingStateCollector
import app.dalvelio.details.ui.PagingDataCollector
import dalvelio.reports.items.ShimmerItem
import performer.grading.detail.items.DalveLioShimmerItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import analytics.events.EventListener
import unnamed.DalveLioDetailsClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class DalveLioDetailsFragment : DaggerFragment() {

    private lateinit var binding: HomeDalveLioFragmentBinding
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    /**
     * Hands out the injected dispatcher, so child fragments are injected through this fragment's
     * component.
     */
    override fun androidInjector(): AndroidInjector<Any> = childInjector

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    internal lateinit var dialog: AlohaCard
    @Inject
    lateinit var valmeLinEventsTracker: EventListener
    lateinit var groupAdapter: GroupieAdapter
    lateinit var errorDialogViewSmall: ErrorDialogSmallBinding

    /**
     * Scoped to the activity, so other fragments in the same activity get this instance. The
     * factory lambda only runs on first access, which must come after injection.
     */
    private val gradingViewModelLazy: HomeActivityViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment. It is first read in onAttach, after super.onAttach has injected
     * viewModelFactory.
     */
    val detailsViewModelLazy: DalveLioViewModel by viewModels { viewModelFactory }
    val periodIdLazy: DalveLioDetailsFragmentArgs by navArgs()
    val loadingSection = Section()
    /**
     * Built once with the fragment, with a shimmer item passed in, and outlives any single view.
     */
    val detailsSection = PagedGroupManager(ShimmerItem())
    private val contentSection = Section().apply { add(detailsSection) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_performer_grading_fragment, container, false)
        HomeDalveLioFragmentBinding.bind(view).also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before dismissing, so this dismissal is not handled as the user
        // closing the card.
        dialog.listener = null
        dialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed. The
        // isInitialized check keeps an unset card from throwing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (::dialog.isInitialized && dialog.isShown()) {
                dialog.listener = null
                dialog.dismiss()
            }
            findNavController().popBackStack()
        }

        binding.toolbarTitle.text = ""
        errorDialogViewSmall = ErrorDialogSmallBinding.inflate(layoutInflater)
        // The error dialog is attached to the activity's content container.
        val container = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        dialog = AlohaCard(ExpandedCard(errorDialogViewSmall.root, container))
        // Closing the error card leaves the screen.
        dialog.listener = GradingDetailsCallback(this)

        groupAdapter = GroupieAdapter()
        // Groupie shows the placeholder only while the section has no items of its own.
        loadingSection.setPlaceholder(DalveLioShimmerItem())
        groupAdapter.add(loadingSection)

        binding.rv.adapter = groupAdapter
        binding.rv.layoutManager = LinearLayoutManager(requireContext())

        // Routes through the activity's back handling, so it reaches the callback registered
        // above.
        binding.toolbarBackBtn.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbarInfoBtn.setOnClickListener(DalveLioDetailsClickListener(1, this))

        // Separate launches keep a long-running call from delaying the others. All three are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            gradingViewModelLazy.queryProfile()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            GradingStateCollector(this@DalveLioDetailsFragment).collectState()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            PagingDataCollector(this@DalveLioDetailsFragment).collectPagingData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must follow super.onAttach, which performs the Dagger injection the view model
        // factory needs.
        detailsViewModelLazy.subscribeData(periodIdLazy.periodId)
    }

    companion object
}
