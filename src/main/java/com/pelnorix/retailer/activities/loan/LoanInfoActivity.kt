/*
 * Shows one loan as a set of tabs whose content depends on the loan's status. onCreate reads the
 * loan id from the launch intent, registers observers on the view model and then requests the
 * data. Each ApiResponse switches the screen between the loading, error and main layouts. A
 * success rebuilds the pager and tabs from the loaded Loan. A true value on the view model's
 * refresh flag requests the data again.
 */
package com.pelnorix.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.adapters.common.FragmentViewPagerAdapter
import com.pelnorix.retailer.databinding.ActivityLoanInfoBinding
import com.pelnorix.retailer.enums.loan.LoanStatus
import com.pelnorix.retailer.fragments.loan.DeviceOptionsFragment
import com.pelnorix.retailer.fragments.loan.LoanDetailsFragment
import com.pelnorix.retailer.fragments.loan.LoanInstallmentsFragment
import com.pelnorix.retailer.models.loan.Loan
import com.pelnorix.retailer.models.loan.LoanInfoData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.LoanViewModel

class LoanInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityLoanInfoBinding
    private val loanViewModel : LoanViewModel by viewModels()
    /**
     * Stays 0 when the intent has no "loanId" extra, and that 0 is passed as is to getLoanInfo and
     * to the installments tab.
     */
    private var loanId: Int = 0
    private var tabLayoutMediator: TabLayoutMediator? = null
    companion object{
        /**
         * The "loanId" key here must match the key read in onCreate, or the screen loads with id
         * 0.
         */
        fun getIntent(context: Context,loanId: Int): Intent {
            return Intent(context, LoanInfoActivity::class.java).putExtra("loanId", loanId)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        loanId = intent.getIntExtra("loanId", 0)
        setObservers()
        getData()
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Passes false to the refresh flag right after the request; the refresh observer acts only on
     * true, so that false does not call getData again.
     */
    private fun getData() {
        loanViewModel.getLoanInfo(loanId)
        loanViewModel.shouldRefreshLoanInfoData(false)
    }

    private fun setObservers() {
        loanViewModel.loanInfoData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    // A Success with null data changes no view, so the layout shown before stays
                    // on screen.
                    response.data?.let { setData(it.data) }
                }
            }
        }

        loanViewModel.shouldRefreshLoanInfoData.observe(this){
            // Runs whenever the flag's value is delivered, not only on change, so each true value
            // leads to one more request.
            if (it){
                getData()
            }
        }
    }

    /**
     * For example, an Active loan gives Options, Details and Installments (three tabs), a Closed
     * loan gives Details and Installments, and any other status gives Details alone.
     */
    private fun setData(data: Loan) {
        // Tab titles are collected alongside the fragments so they stay aligned
        val tabsList = mutableListOf<String>()

        // A new adapter is built on every load and replaces the one already set on the pager.
        val adapter = FragmentViewPagerAdapter(supportFragmentManager,lifecycle)
        // Which fragments are shown depends on the loan status
        if (data.status == LoanStatus.Active) {
            adapter.addFragment(DeviceOptionsFragment.newInstance(data))
            tabsList.add(getString(R.string.options))
        }
        adapter.addFragment(LoanDetailsFragment.newInstance(data))
        tabsList.add(getString(R.string.details))
        if (data.status == LoanStatus.Active || data.status == LoanStatus.Closed) {
            // Payment collection is on only for an Active loan with is_payment_collection_enabled,
            // so a Closed loan always passes false; the id comes from the intent, not from data.
            adapter.addFragment(LoanInstallmentsFragment.newInstance(loanId,data.status == LoanStatus.Active && data.is_payment_collection_enabled))
            tabsList.add(getString(R.string.installments))
        }
        binding.viewPager.adapter = adapter

        // Tab titles are looked up by position, so tabsList must be filled in the same order as
        // the fragments were added. The mediator is attached after the adapter is set on the
        // pager, and the one of an earlier load is detached first.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabsList[position]
        }.also { it.attach() }
        // A single page, such as a loan that is neither Active nor Closed, hides the tab strip.
        if (adapter.itemCount == 1)
            binding.tabLayout.gone()
        else
            binding.tabLayout.visible()


        mainLayoutVisible()
    }



    /**
     * Each of the three state methods shows exactly one of the main, loading and error views and
     * hides the other two.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg

        // Each error sets a new listener in place of the old one, and a tap sends the same request
        // again for the same loanId.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
