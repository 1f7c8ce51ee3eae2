/*
 * Shows a paged customer list filtered by a status chip and an optional query taken from the
 * fragment arguments, and lets the user delete a customer after confirming. onCreateView wires
 * listeners, the adapter and observers, then loads the last status. Each getData call clears the
 * list, cancels the previous collector and collects a new paging flow from CustomerViewModel. The
 * adapter's load states decide which of the list, loading, error and empty views is shown. Delete
 * results from the view model drive a loading dialog and toasts.
 */
package com.pelnorix.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.customer.CustomersListAdapter
import com.pelnorix.retailer.databinding.FragmentCustomersBinding
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.paging.PagingLoaderAdapter
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CustomersFragment : BaseFragment() {

    lateinit var binding: FragmentCustomersBinding
    lateinit var customersListAdapter: CustomersListAdapter
    private val customerViewModel: CustomerViewModel by viewModels()
    /**
     * Search text read from the arguments in onCreate and passed unchanged to every getData call;
     * it may be null.
     */
    private var sQuery: String? = null
    /**
     * Kept on the fragment instance rather than the view, so a recreated view reloads with the
     * same filter.
     */
    private var lastStatus: Status = Status.All
    private var customersJob: Job? = null

    /**
     * Constant names are sent to the view model after underscores become spaces, so renaming a
     * constant changes the requested status value.
     */
    enum class Status {
        All, Active, Rejected, Pending_Aadhaar_KYC, Pending_PAN_KYC, Pending_Document_Upload, Pending_Approval
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sQuery = it.getString("query")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomersBinding.inflate(inflater, container, false)
        // setAdapter must run before setObservers, which reads the lateinit customersListAdapter's
        // loadStateFlow.
        setListeners()
        setAdapter()
        setObservers()
        getData(lastStatus)
        return binding.root
    }

    private fun setListeners() {
        // refresh() reloads the current paging source. The swipe spinner is hidden at once because
        // the loading view shows progress instead.
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
            binding.refreshLayout.isRefreshing = false
        }
        // Only the first checked id is used. If no chip is checked, nothing is reloaded and the
        // list keeps its previous status.
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                when (checkedIds[0]) {
                    R.id.chipAll -> {
                        getData(Status.All)
                    }

                    R.id.chipActive -> {
                        getData(Status.Active)
                    }

                    R.id.chipRejected -> {
                        getData(Status.Rejected)
                    }

                    R.id.chipPendingAadhaarKyc -> {
                        getData(Status.Pending_Aadhaar_KYC)
                    }

                    R.id.chipPendingPanKyc -> {
                        getData(Status.Pending_PAN_KYC)
                    }

                    R.id.chipPendingDocumentUpload -> {
                        getData(Status.Pending_Document_Upload)
                    }

                    R.id.chipPendingApproval -> {
                        getData(Status.Pending_Approval)
                    }
                }
            }
        }
    }

    private fun getData(status: Status, ) {
        // Recorded before loading so that a later onCreateView restores this filter.
        lastStatus = status
        // The chip check is dispatched to the main thread rather than run inline, so it runs after
        // getData returns. It keeps the selected chip in step when getData is called from code
        // rather than from a tap.
        CoroutineScope(Dispatchers.Main).launch {
            when (status) {
                Status.All -> binding.chipGroup.check(R.id.chipAll)
                Status.Active -> binding.chipGroup.check(R.id.chipActive)
                Status.Rejected -> binding.chipGroup.check(R.id.chipRejected)

                Status.Pending_Aadhaar_KYC -> binding.chipGroup.check(R.id.chipPendingAadhaarKyc)
                Status.Pending_PAN_KYC -> binding.chipGroup.check(R.id.chipPendingPanKyc)
                Status.Pending_Document_Upload -> binding.chipGroup.check(R.id.chipPendingDocumentUpload)
                Status.Pending_Approval -> binding.chipGroup.check(R.id.chipPendingApproval)
            }
        }
        // Clears rows from the previous filter at once, so they are not shown while the new status
        // loads.
        customersListAdapter.submitData(
            viewLifecycleOwner.lifecycle,
            PagingData.empty()
        )
        // Each call cancels the earlier collector, so after switching status only the new flow
        // submits its pages, and the collector ends with the view.
        customersJob?.cancel()
        customersJob = viewLifecycleOwner.lifecycleScope.launch {
            // For example, Pending_Aadhaar_KYC is sent as "Pending Aadhaar KYC", and All is sent
            // as "All".
            customerViewModel.getAllCustomers(status.name.replace("_", " "), sQuery)
                .collectLatest {
                    customersListAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                }
        }
    }

    private fun refreshData() {
        customersListAdapter.refresh()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state is checked, so append and prepend failures show in the header
            // and footer rather than in the full-screen error view.
            customersListAdapter.loadStateFlow.collectLatest { loadStates ->
                val refreshState = loadStates.refresh
                when (refreshState) {
                    is LoadState.Loading -> {
                        loadingViewVisible()
                    }

                    is LoadState.Error -> {
                        errorViewVisible(getString(R.string.error_msg))
                    }

                    is LoadState.NotLoading -> {
                        // A finished load with no items shows the empty view instead of an empty
                        // list.
                        if (customersListAdapter.itemCount == 0) {
                            noDataFoundViewVisible()
                        } else {
                            mainLayoutVisible()
                        }
                    }
                }
            }
        }

        // A successful delete only closes the dialog and shows the server message; the list is not
        // refreshed here.
        customerViewModel.customerDeleteData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let {
                        context?.showToast(it.message)
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        // The click callback receives a customer; deleteCustomer is called with its id only after
        // the user confirms. The context check avoids requireContext throwing once the fragment is
        // detached.
        customersListAdapter = CustomersListAdapter(requireContext()) { customer ->
            if (context != null) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(
                        getString(
                            R.string.delete_customer_question,
                            customer.id
                        )
                    )
                    .setMessage(
                        getString(
                            R.string.this_action_can_not_be_undone_and_the_delete_is_permanent
                        )
                    )
                    .setPositiveButton(
                        R.string.confirm
                    ) { _, _ -> customerViewModel.deleteCustomer(customer.id) }
                    .setNegativeButton(
                        R.string.cancel, null
                    )
                    .show()
            }
        }
        // One listener is shared by the header and footer; retry() re-runs whichever page load
        // failed.
        val onRetryClickListener = object : PagingLoaderAdapter.OnRetryClickListener {
            override fun onRetryClick() {
                customersListAdapter.retry()
            }
        }
        val footerAdapter = PagingLoaderAdapter(
            onRetryClickListener
        )

        val headerAdapter = PagingLoaderAdapter(
            onRetryClickListener
        )
        // Wraps the list adapter so load-state rows appear above and below the customer items.
        binding.rvMain.adapter =
            customersListAdapter.withLoadStateHeaderAndFooter(
                header = headerAdapter,
                footer = footerAdapter,
            )
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMain.addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
    }

    companion object {
        @JvmStatic
        fun newInstance(query: String? = null) = CustomersFragment().apply {
            arguments = Bundle().apply {
                putString("query", query)
            }
        }
    }

    /**
     * Each of the four visibility helpers shows exactly one of the list, loading, error and empty
     * views and hides the other three.
     */
    fun mainLayoutVisible() {
        binding.rvMain.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    fun loadingViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    fun noDataFoundViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.VISIBLE
    }

    fun errorViewVisible(errorMsg: String) {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.noDataFoundView.root.visibility = View.GONE
        // The retry click listener is set again on every error, replacing the previous one. It
        // retries the failed load of the current paging data.
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener {
            customersListAdapter.retry()
        }
    }
}
