/*
 * Forwards each paging snapshot from the view model into the details section's differ. With
 * collectLatest, a new snapshot cancels the still-suspended submitData of the previous one.
 */
package app.dalvelio.details.ui

import androidx.paging.PagingData
import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment
import com.xwray.groupie.Item
import kotlinx.coroutines.flow.collectLatest

class PagingDataCollector(private val fragment: DalveLioDetailsFragment) {

    suspend fun collectPagingData() {
        fragment.detailsViewModelLazy._eventsGradingByMonth.collectLatest {
            fragment.detailsSection.differ.submitData(it as PagingData<Item<*>>)
        }
    }
}
