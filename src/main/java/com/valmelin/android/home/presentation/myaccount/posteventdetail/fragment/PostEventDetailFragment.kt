/*
 * Shows post-event details for an event id read from navigation arguments. onCreateView inflates
 * the layout and stores its binding. onViewCreated then attaches the fragment-owned adapter to the
 * recycler, wires the close button, and launches observer setup on the view lifecycle scope,
 * passing the fragment so that setup can reach the view model, adapter and event id.
 */
package com.valmelin.android.home.presentation.myaccount.posteventdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmelin.android.R
import app.di.viewmodel.MapViewModelFactory
import app.ui.binding.ShimmerListBinding
import app.di.settings.PostEventViewModel
import app.postevent.detail.helpers.InitObserversLambda
import app.postevent.detail.helpers.NavigateUpClickListener
import app.postevent.detail.helpers.PostEventDetailFragmentArgs
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import analytics.events.EventListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class PostEventDetailFragment : DaggerFragment() {

    private val viewModelLazy = viewModels<PostEventViewModel> { viewModelFactory }
    /**
     * Each read goes through the lazy. The first read creates the view model with the injected
     * factory, so it must come after injection.
     */
    val viewModel get() = viewModelLazy.value

    /**
     * Read from navigation arguments on first use and then cached for the fragment's life.
     */
    val eventId by lazy { stateLazy.value.eventId }
    lateinit var binding: ShimmerListBinding
    private val stateLazy = navArgs<PostEventDetailFragmentArgs>()
    /**
     * Owned by the fragment rather than the view, so the same adapter is reattached whenever the
     * view is recreated.
     */
    val groupAdapter = GroupAdapter<GroupieViewHolder>()
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject
    lateinit var valmeLinEventsTracker: EventListener
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on binding having been set in onCreateView, which always runs before this method.
        binding.rvGroupieContent.adapter = groupAdapter
        binding.rvGroupieContent.layoutManager = LinearLayoutManager(requireContext())

        binding.myAccountCloseBtn.setOnClickListener(NavigateUpClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // The launched coroutine is cancelled when the view is destroyed, so the observers set
            // up here stop with it.
            InitObserversLambda(this@PostEventDetailFragment)()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_post_event_detail_fragment, container, false)
        // This local binding shadows the property, and the next line copies it into the property.
        val binding = ShimmerListBinding.bind(view)
        binding.also { this.binding = it }
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
