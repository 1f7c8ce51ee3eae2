/*
 * Shows one loan's installments in a list with pull-to-refresh and an optional add button. The
 * loan id and button flag arrive as fragment arguments built by newInstance. onCreateView wires
 * the launcher, adapter, observer and listeners before the first fetch. Every fetch goes through
 * getData, and LoanViewModel's loanInstallmentsData is passed to the adapter's handleApiResponse.
 * Pull-to-refresh, the adapter's try-again action and a flagged result from
 * CreateInstallmentActivity all call getData again.
 */
package com.pelnorix.retailer.fragments.loan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorix.retailer.activities.loan.CreateInstallmentActivity
import com.pelnorix.retailer.adapters.loans.LoanInstallmentsListAdapter
import com.pelnorix.retailer.databinding.FragmentLoanInstallmentsBinding
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.recyclerview.LastItemMarginItemDecoration
import com.pelnorix.retailer.view_models.LoanViewModel

class LoanInstallmentsFragment : BaseFragment() {
    private var loanId: Int = 0
    private var showAddBtn = false

    private val loanViewModel: LoanViewModel by viewModels()

    private lateinit var binding: FragmentLoanInstallmentsBinding
    private lateinit var installmentsListAdapter: LoanInstallmentsListAdapter
    private lateinit var installmentCreateResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without these keys, getInt and getBoolean return 0 and false, so loan 0 is requested
            // and the button stays hidden.
            loanId = it.getInt("loanId")
            showAddBtn = it.getBoolean("showAddBtn")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanInstallmentsBinding.inflate(inflater, container, false)
        if (showAddBtn) {
            binding.btnNewInstallment.show()
        } else {
            binding.btnNewInstallment.hide()
        }
        // Order matters: the adapter must exist before the observer or try-again handler reads the
        // lateinit field, and the launcher must be registered before the add button can launch it.
        setResultLaunchers()
        setAdapter()
        setObservers()
        setListeners()
        getData()
        return binding.root
    }

    private fun getData() {
        loanViewModel.getLoanInstallments(loanId = loanId)
        // The refresh spinner is cleared as soon as the request is issued, not when the data
        // arrives.
        binding.refreshLayout.isRefreshing = false
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again on
        // the next onCreateView.
        loanViewModel.loanInstallmentsData.observe(viewLifecycleOwner) {
            installmentsListAdapter.handleApiResponse(it)
        }
    }

    private fun setListeners() {
        binding.btnNewInstallment.setOnClickListener {
            installmentCreateResultLauncher.launch(
                CreateInstallmentActivity.getIntent(
                    requireContext(),
                    loanId
                )
            )
        }

        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
    }

    private fun setAdapter() {
        installmentsListAdapter = LoanInstallmentsListAdapter(
            requireContext()
        ).apply {
            setTryAgainClickListener {
                getData()
            }
        }

        binding.rvMain.adapter = installmentsListAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMain.addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
        // Each onCreateView inflates a new RecyclerView, so these decorations do not stack across
        // view recreations.
        binding.rvMain.addItemDecoration(LastItemMarginItemDecoration(200))
    }

    private fun setResultLaunchers() {
        // Reload the installments when the create screen reports a change
        installmentCreateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.data?.hasExtra("refreshData") == true) {
                    getData()
                }
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(loanId: Int, showAddBtn: Boolean) =
            LoanInstallmentsFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreate.
                    putInt("loanId", loanId)
                    putBoolean("showAddBtn", showAddBtn)
                }
            }
    }
}
