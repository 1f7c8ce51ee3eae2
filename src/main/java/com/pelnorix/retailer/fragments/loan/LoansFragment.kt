/*
 * Shows a paged list of loans, optionally narrowed to one customer, a search query, an
 * installation type and a status chip, and lets the user start creating a loan for that customer.
 * newInstance writes the arguments, and onCreate reads them once. onViewCreated then sets up the
 * result launcher, adapter, observers and listeners before the first getData call. getData is the
 * one place that records lastStatus, checks the matching chip, clears the adapter and restarts
 * collection from LoanViewModel.getLoans. setObservers maps the adapter's refresh load state to
 * one of four mutually exclusive views.
 */
package com.pelnorix.retailer.fragments.loan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.loan.LoanCreateActivity
import com.pelnorix.retailer.activities.loan.LoanInfoActivity
import com.pelnorix.retailer.adapters.loans.LoansListAdapter
import com.pelnorix.retailer.databinding.FragmentLoansBinding
import com.pelnorix.retailer.db.SessionData
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.recyclerview.LastItemMarginItemDecoration
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.view_models.LoanSelectionViewModel
import com.pelnorix.retailer.view_models.LoanViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoansFragment : BaseFragment() {

    /**
     * Activity-scoped, so the selected loans outlive this fragment and are shared with anything
     * else scoped to the same activity; it is handed to the adapter only in multiselect mode.
     */
    private val loanSelectionViewModel: LoanSelectionViewModel by activityViewModels()

    private val loanViewModel: LoanViewModel by activityViewModels()

    private lateinit var binding: FragmentLoansBinding
    /**
     * Null means the list spans all customers; it also decides whether the new-loan button is
     * shown and what getLoans is filtered by.
     */
    private var customerId: Int? = null
    private var enableMultiselect: Boolean = false
    private var hideFilters: Boolean = false
    private var installationType: InstallationType? = null

    private var sQuery: String? = null
    /**
     * The filter that pull-to-refresh re-runs; it stays all unless a status argument was supplied.
     */
    private var lastStatus = Status.all

    private lateinit var loanCreateResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var loansListAdapter: LoansListAdapter
    /**
     * Kept so getData can cancel the previous page collector before it starts a new one.
     */
    private var loansJob: Job? = null

    companion object {
        /**
         * Bundle.putInt needs a non-null Int, so a null customer is stored as -1 and turned back
         * into null in onCreate; no status is written, so the list opens on all.
         */
        @JvmStatic
        fun newInstance(
            customerId: Int? = null,
            query: String? = null,
            enableMultiselect: Boolean = false,
            hideFilters: Boolean = false,
            installationType: InstallationType? = null
        ) = LoansFragment().apply {
            arguments = Bundle().apply {
                putInt("customerId", customerId ?: -1)
                putString("query", query)
                putBoolean("enableMultiselect", enableMultiselect)
                putBoolean("hideFilters", hideFilters)
                putSerializable("installationType", installationType)
            }
        }

        /**
         * The status is stored by enum name and parsed back with Status.valueOf. No customer or
         * query is written, so getInt falls back to -1 (a null customer) and the query is null;
         * newInstance(Status.locked_devices) opens with chipLockedDevices checked.
         */
        @JvmStatic
        fun newInstance(
            status: Status,
            enableMultiselect: Boolean = false,
            hideFilters: Boolean = false,
            installationType: InstallationType? = null
        ) = LoansFragment().apply {
            arguments = Bundle().apply {
                putString("status", status.name)
                putBoolean("enableMultiselect", enableMultiselect)
                putBoolean("hideFilters", hideFilters)
                putSerializable("installationType", installationType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId", -1)
            sQuery = it.getString("query")
            enableMultiselect = it.getBoolean("enableMultiselect", false)
            hideFilters = it.getBoolean("hideFilters", false)
            // getSerializable returns null when the key is absent or was stored as null, and the
            // nullable cast keeps that.
            installationType = it.getSerializable("installationType") as InstallationType?
            if (it.containsKey("status")) {
                // valueOf throws for any name that is not a Status constant; the names written by
                // newInstance always match.
                lastStatus = Status.valueOf(it.getString("status")!!)
            }
            // -1 marks "no customer" in the arguments bundle
            if (customerId == -1) {
                customerId = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentLoansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler reads customerId with !!, so the button stays visible only when a
        // customer is set.
        if (customerId == null) binding.btnNewLoan.hide()
        if (enableMultiselect || hideFilters) binding.chipGroup.gone()
        // The launcher is registered before setListeners so a button click can launch it. The
        // adapter is created before setObservers and getData because both use the lateinit
        // loansListAdapter.
        setResultLaunchers()
        setAdapter()
        setObservers()
        setListeners()
        getData(lastStatus)
        if (SessionData.showCreateLoanFormOnApprove && customerId != null) {
            SessionData.showCreateLoanFormOnApprove = false
            // This runs after setListeners, so the click reaches the launcher; a list with no
            // customer (all loans) leaves the flag to the customer's own Loans tab.
            binding.btnNewLoan.performClick()
        }
    }

    /**
     * Also drives the chip group, so a status chosen by refresh or by a creation result shows its
     * chip as checked.
     */
    private fun getData(status: Status) {
        lastStatus = status
        when (status) {
            Status.all -> binding.chipGroup.check(R.id.chipAll)
            Status.upcoming_emi -> binding.chipGroup.check(R.id.chipUpcoming)
            Status.active -> binding.chipGroup.check(R.id.chipActive)
            Status.pending -> binding.chipGroup.check(R.id.chipPending)
            Status.closed -> binding.chipGroup.check(R.id.chipClosed)
            Status.active_devices -> binding.chipGroup.check(R.id.chipActiveDevices)
            Status.not_active_devices -> binding.chipGroup.check(R.id.chipNotActiveDevices)
            Status.deactivated_devices -> binding.chipGroup.check(R.id.chipDeactivatedDevices)
            Status.locked_devices -> binding.chipGroup.check(R.id.chipLockedDevices)
        }
        // Empties the list at once, so rows from the previous status are not shown while the first
        // page of the new one loads.
        loansListAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        loansJob?.cancel()
        loansJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each call cancels the earlier collector, so only the latest status submits pages,
            // and the collector ends with the view.
            loanViewModel.getLoans(status.name, customerId, sQuery, installationType)
                .collectLatest {
                    loansListAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                }
        }
        // Stops the pull-to-refresh spinner straight away; loading is shown by the load-state
        // observer instead.
        binding.refreshLayout.isRefreshing = false
    }

    private fun setListeners() {
        // Only the first checked id is read; an empty list (no chip checked) leaves the current
        // list unchanged.
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                when (checkedIds[0]) {
                    R.id.chipAll -> {
                        getData(Status.all)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipUpcoming -> {
                        getData(Status.upcoming_emi)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipActive -> {
                        getData(Status.active)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipPending -> {
                        getData(Status.pending)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipClosed -> {
                        getData(Status.closed)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipLockedDevices -> {
                        getData(Status.locked_devices)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipActiveDevices -> {
                        getData(Status.active_devices)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipNotActiveDevices -> {
                        getData(Status.not_active_devices)
                        return@setOnCheckedStateChangeListener
                    }
                    R.id.chipDeactivatedDevices -> {
                        getData(Status.deactivated_devices)
                        return@setOnCheckedStateChangeListener
                    }
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener { getData(lastStatus) }

        binding.btnNewLoan.setOnClickListener {
            // customerId is non-null here because the button is hidden otherwise, and the
            // automatic performClick also checks for a customer first.
            loanCreateResultLauncher.launch(
                LoanCreateActivity.getIntent(
                    requireContext(),
                    customerId!!,
                    SessionData.isLoanFormMandatory,
                    SessionData.isDigitalSignatureEnabled,
                    false
                )
            )
        }
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state switches views, so a failure while appending further pages
            // does not replace the list with the error view.
            loansListAdapter.loadStateFlow.collectLatest { states ->
                when (states.refresh) {
                    is LoadState.Error -> {
                        errorViewVisible(getString(R.string.error_msg))
                    }
                    is LoadState.Loading -> {
                        loadingViewVisible()
                    }
                    is LoadState.NotLoading -> {
                        // A finished load with zero items shows the empty view, for example a
                        // status that has no loans for this customer.
                        if (loansListAdapter.itemCount == 0) {
                            noDataFoundViewVisible()
                        } else {
                            mainLayoutVisible()
                        }
                    }
                }
            }
        }

        if (enableMultiselect) {
            // Every selection change redraws all rows, so each row reflects the shared selection
            // in the view model.
            loanSelectionViewModel.selectedItems.observe(viewLifecycleOwner) {
                loansListAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setAdapter() {
        // The second argument tells the adapter whether the list spans all customers.
        loansListAdapter = LoansListAdapter(
            requireContext(),
            customerId == null,
            enableMultiselect,
            if (enableMultiselect) loanSelectionViewModel else null
        )
        binding.rvMain.apply {
            adapter = loansListAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
            addItemDecoration(LastItemMarginItemDecoration(200))
        }
    }

    private fun setResultLaunchers() {
        // Registration must happen before the fragment reaches STARTED, which calling it from
        // onViewCreated satisfies.
        loanCreateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data != null) {
                    // A refreshData extra switches the list to the pending filter, which also
                    // checks chipPending.
                    if (it.data!!.hasExtra("refreshData")) {
                        getData(Status.pending)
                    }
                    // The loadId extra is the id passed to LoanInfoActivity. context?.let skips
                    // the launch if the fragment is no longer attached.
                    if (it.data!!.hasExtra("loadId")) {
                        context?.let { ctx ->
                            startActivity(
                                LoanInfoActivity.getIntent(
                                    ctx,
                                    it.data!!.getIntExtra("loadId", -1)
                                )
                            )
                        }
                    }
                }

            }
    }

    /**
     * Each of the four view functions makes exactly one of list, loading, error or no-data visible
     * and hides the other three.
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
        // The message and the retry listener are set again on every error, so the latest message
        // is the one shown.
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener {
            // Retries the failed page load through the adapter without changing the status or the
            // query.
            loansListAdapter.retry()
        }
    }

    /**
     * Constant names are sent as strings to getLoans and saved in the arguments, so renaming a
     * constant changes the value sent and breaks valueOf for saved arguments.
     */
    enum class Status { all, upcoming_emi, active, pending, closed, active_devices, not_active_devices, deactivated_devices, locked_devices }
}
