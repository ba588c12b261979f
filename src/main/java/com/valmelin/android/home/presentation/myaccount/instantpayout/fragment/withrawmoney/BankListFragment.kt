/*
 * Shows a list of banks to choose from when adding a payout bank account. onCreateView inflates
 * the layout and builds a DualListBinding by hand. onViewCreated sets up two vertical lists, the
 * real banks and a shimmer placeholder, and collects the repository's bank list. An Empty result
 * shows the placeholder, a Success result shows the banks, and other results leave the views as
 * they are. Tapping a bank navigates to the add-bank screen with that bank's name and code as
 * arguments.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.R
import app.result.model.Result
import com.valmelin.android.data.models.payout.BankModel
import app.ui.binding.DualListBinding
import payout.adapter.BankListAdapter
import payout.adapter.BankShimmerAdapter
import app.payout.dashboard.PayoutDashboardChildFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BankListFragment: PayoutDashboardChildFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: DualListBinding? = null
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its last list;
     * its listener navigates with this fragment's NavController.
     */
    private val bankAdapter: BankListAdapter = BankListAdapter().apply {
        listener = object : BankListAdapter.OnBankClickListener {
            override fun onBankSelected(data: BankModel) {
                val name = data.name
                val code = data.code
                findNavController().navigate(
                    R.id.action_bankListFragment_to_addBankFragment,
                    Bundle().apply {
                        // The add-bank destination receives the tapped bank's name and code under
                        // these two keys.
                        putString("bank_name", name)
                        putString("bank_code", code)
                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvBankList.apply {
            adapter = bankAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        binding.rvBankListShimmer.apply {
            adapter = BankShimmerAdapter()
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Collection is scoped to the view lifecycle and ends before onDestroyView clears
        // _binding, and collectLatest drops handling of an older emission when a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.payoutRepoUseCase.repository.getBankList().collectLatest {
                when (it) {
                    is Result.Empty -> {
                        binding.rvBankList.visibility = View.GONE
                        binding.rvBankListShimmer.visibility = View.VISIBLE

                    }
                    is Result.Success -> {
                        // The success value is untyped, so each element is cast, and an element
                        // that is not a BankModel throws ClassCastException.
                        val banks = (it.value as List<*>).map { bank -> bank as BankModel }
                        binding.rvBankList.visibility = View.VISIBLE
                        binding.rvBankListShimmer.visibility = View.GONE
                        bankAdapter.bankList = banks
                        // The adapter gets a new list reference, so the whole list is redrawn.
                        bankAdapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so container is not used here.
        val view = inflater.inflate(R.layout.layout_withraw_money_bank_list_fragment, null, false)
        // A missing child view fails with its resource name
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The cast fails if the layout's root is not a ConstraintLayout.
        _binding =  DualListBinding(
            view as ConstraintLayout,
            findRequiredView<RecyclerView>(R.id.rv_bank_list),
            findRequiredView<RecyclerView>(R.id.rv_bank_list_shimmer),
            findRequiredView<TextView>(R.id.title),
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding leaves the fragment holding no destroyed views, while bankAdapter
        // stays on the fragment.
        _binding = null
    }
}
