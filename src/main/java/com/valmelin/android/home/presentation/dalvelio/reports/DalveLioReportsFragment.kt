/*
 * Shows a tabbed reports screen: a ViewPager2 filled by ReportPagerAdapter, tabs kept in step with
 * it by TabLayoutMediator, and a toolbar with back and info buttons. Dagger fills the injected
 * fields before either view model delegate is first read, and both delegates take their factory
 * from viewModelFactory. The binding is created in onCreateView and is only wired up afterwards in
 * onViewCreated.
 */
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
import com.valmelin.android.home.databinding.HomeDalveLioReportsFragmentBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import unnamed.DalveLioReportsClickListener

class DalveLioReportsFragment : DaggerFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeDalveLioReportsFragmentBinding

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    private val dalveLioViewModel: HomeActivityViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment and cleared along with it.
     */
    val reportsViewModel: DalveLioViewModel by viewModels({ this }, { viewModelFactory })

    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var viewPagerAdapter: ReportPagerAdapter

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh adapter is built each time the view is created.
        viewPagerAdapter = ReportPagerAdapter(this)

        binding.toolbarTitle.text = getString(R.string.performer_grading_reports_title)
        binding.reportVp.adapter = viewPagerAdapter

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
            DalveLioReportsClickListener(1, this).onClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeDalveLioReportsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
