/*
 * Shows an info screen with a toolbar, a vertical grade list and an error card, backed by view
 * models built from the injected factory. onViewCreated sets everything up in order: the back
 * callback, the RecyclerView bound to gradesAdapter, and the card built over the activity's
 * content view. The observers are launched last, in the view's lifecycle scope. On a system back
 * press and again in onDestroyView, the card has its listener cleared and is dismissed.
 */
package com.valmelin.android.home.presentation.dalvelio.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.viewmodel.MapViewModelFactory
import com.valmelin.android.home.databinding.HomeDalveLioInfoFragmentBinding
import app.ui.binding.ErrorDialogSmallBinding
import app.datastore.HomeActivityViewModel
import app.di.events.DalveLioViewModel
import app.dalvelio.info.BackCallbacks
import app.dalvelio.info.BackClickListener
import app.dalvelio.info.initObservers
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import analytics.events.EventListener
import com.xwray.groupie.GroupieAdapter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class DalveLioInfoFragment: DaggerFragment() {

    /**
     * Set in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: HomeDalveLioInfoFragmentBinding

    /**
     * Scoped to the activity through ownerProducer, so any caller asking the same way gets the
     * same instance. The lazy delegate reads viewModelFactory only on first access, which must
     * come after injection.
     */
    private val viewModel by viewModels<HomeActivityViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            viewModelFactory
        })

    /**
     * Scoped to this fragment, unlike viewModel, so it lives only as long as the fragment.
     */
    val gradingViewModel by viewModels<DalveLioViewModel>(
        factoryProducer = {
            viewModelFactory
        })

    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    /**
     * Set in onViewCreated, which is why the back callback checks isInitialized before using it.
     */
    internal lateinit var dialog: AlohaCard

    lateinit var errorDialogViewSmall: ErrorDialogSmallBinding

    /**
     * Created with the fragment, not with its view, so the same adapter is attached to each new
     * RecyclerView when the view is recreated.
     */
    val gradesAdapter = GroupieAdapter()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeDalveLioInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (this@DalveLioInfoFragment::dialog.isInitialized && dialog.isShown()) {
                dialog.listener = null
                // dismisses the error dialog
                dialog.dismiss()
            }
            // Navigates up whether or not the card was showing.
            findNavController().navigateUp()
        }
        binding.toolbarTitle.text = "Info"

        binding.rvGrades.apply{
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            adapter = gradesAdapter
        }

        // Inflated without a parent, because the card is given the activity's android.R.id.content
        // view rather than this fragment's layout.
        errorDialogViewSmall = ErrorDialogSmallBinding.inflate(layoutInflater)
        val listener = BackCallbacks(this)
        dialog = AlohaCard(ExpandedCard(errorDialogViewSmall.root, requireActivity().findViewById(android.R.id.content))).apply { this.listener = listener }
        binding.toolbarBackBtn.apply {
          setOnClickListener (BackClickListener(this@DalveLioInfoFragment))
        }
        // Runs after the adapter and dialog exist, and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { initObservers() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The card was built on the activity's content view, so it is cleared and dismissed here
        // rather than going away with the binding.
        dialog.listener = null
        // dismisses the error dialog
        dialog.dismiss()
    }
}
