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
import app.stream.client.home.databinding.HomeDalveLioInfoFragmentBinding
import app.stream.client.home.databinding.LayoutErrorDialogSmallBinding
import app.datastore.HomeActivityViewModel
import app.di.events.DalveLioViewModel
import app.dalvelio.info.BackCallbacks
import app.dalvelio.info.BackClickListener
import app.dalvelio.info.InitObserversCoroutine
import aloha.card.g0
import aloha.card.h
import analytics.events.e0
import e.q.a.e_2
import javax.inject.Inject
import kotlinx.coroutines.launch
import q0.a.d.b

class DalveLioInfoFragment: b() {

    lateinit var binding: HomeDalveLioInfoFragmentBinding

    /**
     * Owned by the activity, so this instance is shared with the activity and its other fragments.
     * gradingViewModel below is scoped to this fragment.
     */
    private val viewModel by viewModels<HomeActivityViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            viewModelFactory
        })

    private val gradingViewModel by viewModels<DalveLioViewModel>(
        factoryProducer = {
            viewModelFactory
        })

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    var dialogFactory: e0? = null

    lateinit var dialog: h

    lateinit var errorDialogViewSmall: LayoutErrorDialogSmallBinding

    private val gradesAdapter = e_2()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeDalveLioInfoFragmentBinding.inflate(inflater, container, false)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The dialog is only assigned in onViewCreated, after this callback is registered,
            // hence the isInitialized check.
            if (this@DalveLioInfoFragment::dialog.isInitialized && dialog.t()) {
                dialog.t_2 = null
                // dismisses the error dialog
                h.n(dialog, null, 1)
            }
            // Runs even when a dialog was shown, so one back press closes it and also leaves the
            // screen.
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarTitle.text = "Info"

        binding.rvGrades.apply{
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            adapter = gradesAdapter
        }

        errorDialogViewSmall = LayoutErrorDialogSmallBinding.inflate(layoutInflater)
        val listener = BackCallbacks(this)
        // Anchored to the activity's content view, so the dialog covers the whole window rather
        // than this fragment's layout.
        dialog = h(g0(errorDialogViewSmall.root, requireActivity().findViewById(android.R.id.content))).apply { this.t_2 = listener }
        binding.toolbarBackBtn.apply {
          setOnClickListener (BackClickListener(this@DalveLioInfoFragment))
        }
        // Tied to the view lifecycle, so it is cancelled when the view is destroyed and started
        // again for each new view.
        viewLifecycleOwner.lifecycleScope.launch(block = InitObserversCoroutine(this@DalveLioInfoFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog.t_2 = null
        // dismisses the error dialog
        h.n(dialog, null, 1)
    }
}
