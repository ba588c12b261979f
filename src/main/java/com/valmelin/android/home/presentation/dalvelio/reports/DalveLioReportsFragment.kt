package com.valmelin.android.home.presentation.dalvelio.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.valmelin.android.R
import analytics.events.EventListener
import app.datastore.HomeActivityViewModel
import app.di.events.DalveLioViewModel
import app.di.viewmodel.MapViewModelFactory
import app.dalvelio.reports.pager.observers.ReportPage
import app.dalvelio.reports.pager.observers.ReportPagerAdapter
import app.dalvelio.reports.pager.observers.getTitle
import app.ui.binding.TabbedPagerBinding
import q0.a.d.b

class DalveLioReportsFragment : b() {

    lateinit var binding: TabbedPagerBinding

    /**
     * Activity-scoped, so it outlives this fragment, unlike reportsViewModel.
     */
    private val dalveLioViewModel: HomeActivityViewModel by activityViewModels { viewModelFactory }
    val reportsViewModel: DalveLioViewModel by viewModels({ this }, { viewModelFactory })

    /**
     * Must be assigned before either view model is first read; both delegates resolve lazily
     * through it.
     */
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var viewPagerAdapter: ReportPagerAdapter

    lateinit var configuration: EventListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPagerAdapter = ReportPagerAdapter(this)

        binding.toolbarTitle.text = getString(R.string.performer_grading_reports_title)
        binding.reportVp.adapter = viewPagerAdapter

        // Tab titles index ReportPage.values() by position, so the adapter must never report more
        // pages than ReportPage has entries, or tab setup throws.
        TabLayoutMediator(
            binding.reportTab,
            binding.reportVp
        ) { tab, position ->
            tab.text = getTitle(ReportPage.values()[position])
        }.attach()

        binding.toolbarBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbarInfoBtn.setOnClickListener {
            reportsViewModel.onInfoClicked()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached; the fragment manager adds the returned root to container.
        binding = TabbedPagerBinding.inflate(inflater, container, false)
        return binding.root
    }
}
