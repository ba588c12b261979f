/*
 * Shows the placeholder list only while the paging source's refresh is loading and the adapter is
 * still empty.
 */
package pelritix.fragment.internal

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.valmelin.android.home.presentation.myaccount.pelritix.fragment.PelriTixFragment

class ShimmerVisibilityObserver(val fragment: PelriTixFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        // During a reload with items already shown, itemCount is above zero, so the placeholder
        // stays hidden.
        fragment.binding.secondList.isVisible =
            loadState.source.refresh is LoadState.Loading && fragment.detailAdapter.itemCount == 0
    }
}
