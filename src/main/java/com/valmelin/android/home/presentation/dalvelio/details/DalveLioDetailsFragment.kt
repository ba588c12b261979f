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
import com.valmelin.android.home.databinding.LayoutErrorDialogSmallBinding
import app.datastore.HomeActivityViewModel
import app.di.events.DalveLioViewModel
import com.valmelin.android.home.presentation.dalvelio.common.item.GradingStatusItem
import com.valmelin.android.home.presentation.dalvelio.details.item.GradingDetailsLoadingItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.support.DaggerFragment
import aloha.card.g0
import aloha.card.h
import analytics.events.e0
import javax.inject.Inject
import kotlinx.coroutines.launch

class DalveLioDetailsFragment : DaggerFragment() {

    private lateinit var binding: HomeDalveLioFragmentBinding
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    private lateinit var dialog: h
    @Inject
    lateinit var viewModelFactoryHolder: e0
    private lateinit var groupAdapter: GroupieAdapter
    private lateinit var errorDialogViewSmall: LayoutErrorDialogSmallBinding

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity and
     * outlives this fragment's view.
     */
    private val gradingViewModelLazy: HomeActivityViewModel by activityViewModels { viewModelFactory }
    private val detailsViewModelLazy: DalveLioViewModel by viewModels { viewModelFactory }
    private val periodIdLazy: DalveLioDetailsArgs by navArgs()
    private val loadingSection = Section()
    private val detailsSection = PagedGroupManager(GradingStatusItem())
    private val contentSection = Section().apply { add(detailsSection) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_performer_grading_fragment, container, false)
        HomeDalveLioFragmentBinding.bind(view).also { this.binding = it }

        // Tied to the view lifecycle, so the callback is removed with the view. It always pops the
        // back stack, whether or not a dialog was showing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // dialog is only assigned in onViewCreated, so a back press before then skips this
            // block.
            if (::dialog.isInitialized && dialog.t()) {
                // The retry callback is dropped before n() so the dialog no longer holds a
                // reference to this fragment's view model.
                dialog.t_2 = null
                dialog.n()
            }
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog.t_2 = null
        dialog.n()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarTitle.text = ""
        errorDialogViewSmall = LayoutErrorDialogSmallBinding.inflate(layoutInflater)
        // The error dialog is attached to the activity's content container.
        val container = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        dialog = h(g0(errorDialogViewSmall.root, container))
        // Retry requests data again for the same periodId from the navigation arguments.
        dialog.t_2 = { detailsViewModelLazy.subscribeData(periodIdLazy.periodId) }

        groupAdapter = GroupieAdapter()
        // Groupie shows the placeholder only while loadingSection has no other content.
        loadingSection.setPlaceholder(GradingDetailsLoadingItem())
        groupAdapter.add(loadingSection)

        binding.rv.adapter = groupAdapter
        binding.rv.layoutManager = LinearLayoutManager(requireContext())

        binding.toolbarBackBtn.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbarInfoBtn.setOnClickListener { detailsViewModelLazy.onInfoClicked() }

        // Separate coroutines, so a suspended loadData does not hold up the state collection
        // below. Both are cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            gradingViewModelLazy.loadData()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            detailsViewModelLazy.collectState(viewLifecycleOwner)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach performs Dagger injection, so viewModelFactory is set before the view
        // model is created here. Data is requested on each attach, not on each view recreation.
        detailsViewModelLazy.subscribeData(periodIdLazy.periodId)
    }

    companion object
}
