/*
 * Shows a horizontal grid in a RecyclerView backed by an Epoxy controller, and reshapes it for the
 * current orientation. onCreate gets the activity-scoped view model and builds one spacing
 * decoration. onViewCreated wires the list, then updateLayout sets the height, span count,
 * vertical anchor and the controller's snaking flag; onConfigurationChanged runs it again. Between
 * onStart and onStop, a lifecycleScope coroutine runs StartUpdatingUiCoroutine, and onStart
 * cancels any still-active job before starting a new one. The fragment also exposes a lazily
 * inflated single-button dialog binding and a selection callback.
 */
package com.valmelin.android.lanritor

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.R
import com.valmelin.android.lanritor.databinding.FragmentLiveStreamLanriTorBinding
import com.valmelin.android.streaming.databinding.SingleCtaDialogBinding
import com.valmelin.android.lanritor.epoxy.LanriTorEpoxyController
import aloha.card.AlohaCard
import lanritor.ui.GridSpacingDecoration
import lanritor.ui.LanriTorViewModel
import lanritor.ui.StartUpdatingUiCoroutine
import profile.kick.KickReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class LiveStreamLanriTorFragment : Fragment() {

    /**
     * Runs on first read of kickLanriTorDialogBinding, so it needs the fragment attached, because
     * requireContext throws otherwise.
     */
    private val bindingLazy = lazy {
        val inflate = SingleCtaDialogBinding.inflate(LayoutInflater.from(requireContext()))

        inflate.actionButton.text = getString(R.string.kick_lanritor_question_cta)

        return@lazy inflate
    }

    /**
     * Delegates to bindingLazy, so the first read inflates and labels the dialog and every later
     * read returns that same binding.
     */
    val kickLanriTorDialogBinding by bindingLazy

    /**
     * The kick confirmation card currently built, if any.
     */
    internal var dialogHelper: AlohaCard? = null

    lateinit var lanriTorViewModel: LanriTorViewModel

    private lateinit var binding: FragmentLiveStreamLanriTorBinding
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var lanriTorGridSpacingItemDecoration: GridSpacingDecoration

    /**
     * Null until the first onStart; onStop cancels it but keeps the reference.
     */
    private var streamJob: Job? = null

    var lanriTorSelectionCallback: ((Long, String, KickReason) -> Unit)? = null

    /**
     * Built with the fragment, so it outlives each view; onViewCreated attaches its adapter to the
     * new RecyclerView every time.
     */
    val epoxyController = LanriTorEpoxyController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so fragments of the same activity share this one instance.
        lanriTorViewModel = ViewModelProvider(requireActivity()).get(LanriTorViewModel::class.java)

        val lanritorItemSpace =
            requireContext().resources.getDimensionPixelSize(com.valmelin.android.R.dimen.lanritor_grid_spacing)

        // The same pixel value is used for both spacings.
        lanriTorGridSpacingItemDecoration = GridSpacingDecoration(lanritorItemSpace, lanritorItemSpace)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        binding = FragmentLiveStreamLanriTorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Made with each view, since a layout manager serves one list. Lays out horizontally with
        // reversed order, and the span count is reset by updateLayout.
        gridLayoutManager = GridLayoutManager(requireContext(), NUM_COLUMNS, RecyclerView.HORIZONTAL, true)
        binding.lanritorRecyclerView.apply {
            layoutManager = gridLayoutManager
            itemAnimator = null
            // This must be the first decoration, because updateLayout removes index 0 and
            // removeItemDecorationAt throws if the list has no decoration.
            addItemDecoration(lanriTorGridSpacingItemDecoration)
            adapter = epoxyController.adapter
        }
        updateLayout()
    }

    private fun updateLayout() {
        val configuration = requireContext().resources.configuration
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Resize the view
        val rvHeight: Int = requireContext().resources.getDimensionPixelSize(
            if (isLandscape)
                com.valmelin.android.R.dimen.lanritor_rv_height_smaller
            else com.valmelin.android.R.dimen.lanritor_rv_height)
        // Changes the existing layout params in place rather than assigning new ones.
        binding.lanritorRecyclerView.layoutParams.height = rvHeight

        // Replace the spacing decoration
        binding.lanritorRecyclerView.apply {
            // Removing index 0 before re-adding keeps exactly one spacing decoration, so repeated
            // configuration changes don't stack spacing.
            removeItemDecorationAt(0)
            addItemDecoration(lanriTorGridSpacingItemDecoration)
        }
        // Landscape uses two spans and portrait three, overriding the NUM_COLUMNS value from
        // onViewCreated.
        gridLayoutManager.spanCount = if (isLandscape) 2 else 3

        // update constraints
        val constraintSet = ConstraintSet().apply {
            // Copies the constraints of every child of root, so only the list's vertical anchor
            // below differs from the inflated layout.
            clone(binding.root)
        }
        // The opposite edge is cleared first, so the list is anchored to one edge only. Landscape
        // anchors the bottom with a margin; portrait anchors the top with no margin.
        if (isLandscape) {
            val marginBottom = requireContext().resources.getDimensionPixelSize(
                com.valmelin.android.R.dimen.lanritor_rv_margin_bottom_landscape)
            constraintSet.clear(binding.lanritorRecyclerView.id, TOP)
            constraintSet.connect(binding.lanritorRecyclerView.id,
                BOTTOM,
                PARENT_ID,
                BOTTOM,
                marginBottom)
        } else {
            constraintSet.clear(binding.lanritorRecyclerView.id, BOTTOM)
            constraintSet.connect(binding.lanritorRecyclerView.id,
                TOP,
                PARENT_ID,
                TOP,
                0)
        }
        // Apply the constraints
        constraintSet.applyTo(binding.root)

        // NumberOfColumn = 2 : Snaking  == true
        // Else                       == false
        epoxyController.shouldBeSnaking = isLandscape
    }

    override fun onStart() {
        super.onStart()

        // Guards against a job left running; a job that is already cancelled or finished is simply
        // replaced.
        streamJob?.takeIf { it.isActive }?.cancel()

        // Because the grid is horizontal, spanCount counts rows: portrait gives 3 rows at
        // lanritor_rv_height, landscape 2 rows at the smaller height with snaking on.
        streamJob = lifecycleScope.launch(Dispatchers.Main) {
            // Suspends once so other queued main-thread work runs before the UI updater starts.
            yield()
            // Host list and media states, combined, feed the controller.
            StartUpdatingUiCoroutine(this@LiveStreamLanriTorFragment).run()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops UI updates while the fragment is not visible; the next onStart launches a fresh
        // job.
        streamJob?.cancel()
    }

    companion object {
        /**
         * Used only when the layout manager is created; updateLayout replaces it at once with 2 or
         * 3.
         */
        private const val NUM_COLUMNS = 3
    }
}
