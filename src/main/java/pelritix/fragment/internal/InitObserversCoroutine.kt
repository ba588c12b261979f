/*
 * Fills the payout summary card from one repository flow, then streams paged payout report items
 * into the fragment's adapter. Both collections run in order inside one suspend call. The second
 * one starts only after the summary flow completes, because collectLatest suspends until then.
 * Status text selects one colour and one icon, and both use the same three groups.
 */
package pelritix.fragment.internal

import androidx.core.content.ContextCompat
import app.common.formatCurrency
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.data.models.payout.PelriTixWrapperModel
import com.valmelin.android.home.presentation.myaccount.pelritix.fragment.PelriTixFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Binds the payout summary first, then feeds the paged payout items into the adapter.
 */
suspend fun PelriTixFragment.initObserversCoroutine() {
    pelriTixViewModel.payoutRepoUseCase.repository.getPelriTix(args.payoutNumber).collectLatest {
        if (it is Result.Success) {
            // The cast assumes a success value is always the wrapper. Its data may be null, so
            // each binding below is null-safe, and a null model leaves these texts empty.
            val model = (it.value as PelriTixWrapperModel).data
            binding.totalVgItemNumber.text = model?.totalVirtualGift
            // Amounts are converted to Double before currency formatting, and a null amount stays
            // null.
            binding.totalGrossItemNumber.text = model?.grossAmount?.toDouble()?.let { formatCurrency(it) }
            binding.totalNetItemNumber.text = model?.finalAmount?.toDouble()?.let { formatCurrency(it) }
            binding.statusItemNumber.text = model?.status

            // A missing status is shown like a pending one
            val bgColor = when (model?.status) {
                "completed", "approved" -> R.color.payout_status_approved
                "requested", "initialized", null -> R.color.payout_status_requested
                else -> R.color.payout_status_rejected
            }
            // The colour is resolved once and reused for the status text and the card background.
            // Any unlisted status, such as "cancelled", gets the rejected colour.
            val resolvedColor = ContextCompat.getColor(requireContext(), bgColor)
            binding.statusItemNumber.setTextColor(resolvedColor)
            binding.card.setCardBackgroundColor(resolvedColor)
            // The icon follows the same status groups as the colour, so card and icon always
            // agree.
            binding.logoImage.setImageDrawable(
                requireContext().getDrawable(
                    when (model?.status) {
                        "completed", "approved" -> R.drawable.ic_payout_approved
                        "requested", "initialized", null -> R.drawable.ic_payout_in_progress
                        else -> R.drawable.ic_payout_rejected
                    }
                )
            )
        }
    }

    // A newer PagingData emission cancels the pending submitData for the previous one.
    pelriTixViewModel.eventRepoUseCase.repository.getPayoutReports(args.payoutNumber).collectLatest { items ->
        detailAdapter.submitData(items)
    }
}
