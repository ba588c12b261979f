// Stand-in for Epoxy's paging3 module (com.airbnb.android:epoxy-paging3), which no registry here serves:
// an EpoxyController whose models are built from PagingData, with the members the app calls.
package com.airbnb.epoxy.paging3

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

abstract class PagingDataEpoxyController<T : Any>(
    itemDiffCallback: DiffUtil.ItemCallback<T> = EqualityItemCallback()
) : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(itemDiffCallback, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = requestModelBuild()
        override fun onRemoved(position: Int, count: Int) = requestModelBuild()
        override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
        override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
    })

    /** Builds the model shown for the item at [currentPosition] (null while its page is a placeholder). */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    override fun buildModels() {
        // peek reads without counting as an access; pages load as models are bound (onModelBound).
        for (position in 0 until differ.itemCount) {
            add(buildItemModel(position, differ.peek(position)))
        }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        // Reading the bound position through getItem tells paging which part of the list is in use.
        if (position < differ.itemCount) differ.getItem(position)
    }

    private class EqualityItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
