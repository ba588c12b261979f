package com.valmelin.android.messaging.calletec.epoxy

import app.ui.callback.Selection
import app.chat.ui.core.calletec.epoxy.CalleTecChipEpoxyModel_
import app.chat.ui.core.calletec.epoxy.CalleTecLoaderEpoxyModel_
import calletec.chip.model.CalleTecChip
import com.airbnb.epoxy.TypedEpoxyController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CalleTecEpoxyController(
    private val queryDelegate: Selection?
) : TypedEpoxyController<List<CalleTecChip>>() {
    /**
     * Launched checks run on the main thread, where setData and model building take place.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Waits briefly and rebuilds the models when the query delegate has no selection,
     * so that the loading indicator is dropped.
     */
    suspend fun checkCalleTecResultsAndRefreshIfEmpty() {
        // HISTORY_CHECK_DELAY is 400 ms.
        delay(HISTORY_CHECK_DELAY)

        if (queryDelegate != null && !queryDelegate.hasSelection()) {
            // Re-submits the same list so buildModels runs again, and with hasSelection false the
            // loader is left out.
            setData(currentData)
        }
    }

    override fun buildModels(data: List<CalleTecChip>?) {
        data?.forEach {
            // Ids come from the chip id, so two chips with the same id give duplicate model ids.
            CalleTecChipEpoxyModel_()
                .chipModel(it)
                .id("Gift_History_${it.id}")
                .addTo(this)
        }

        // only add the loader if there are chips in the controller
        if (data != null && data.isNotEmpty()) {
            // The loader keeps one fixed id, so only one loader model can ever be present.
            CalleTecLoaderEpoxyModel_()
                .id("Gift_History_loader")
                .onBind { _, _, _ ->
                    if (queryDelegate != null && queryDelegate.hasSelection()) {
                        // The list is non-empty here, so lastOrNull always finds a chip.
                        val lastChipId = data.last().id
                        queryDelegate.isSelectable(lastChipId)

                        // after a delay, the loader is removed again if no results have arrived
                        coroutineScope.launch {
                            // Every bind starts a new delayed check.
                            checkCalleTecResultsAndRefreshIfEmpty()
                        }
                    }
                }
                .apply {
                    // only add the loading indicator when there is a valid query delegate and its hasSelection == true.
                    addIf(
                        queryDelegate != null && queryDelegate.hasSelection(),
                        this@CalleTecEpoxyController
                    )
                }
        }
    }

    companion object {
        private const val HISTORY_CHECK_DELAY = 400L
    }
}
