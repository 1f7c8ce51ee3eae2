/*
 * Shows a paged list of key requests with swipe-to-refresh and a button that opens
 * RequestKeysDialog. onCreate builds the adapter first, then starts the observers and listeners,
 * and then loads data. getData clears the list and collects the view model's paging flow into the
 * adapter. The adapter's refresh load state picks which of four views is shown: list, loading,
 * error or no-data. When the view model's shouldRefreshData emits true, the whole collection
 * restarts.
 */
package com.pelnorix.retailer.activities.key_requests

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.adapters.key_requests.KeyRequestsListAdapter
import com.pelnorix.retailer.databinding.ActivityKeysRequestBinding
import com.pelnorix.retailer.dialogs.key_requests.RequestKeysDialog
import com.pelnorix.retailer.paging.PagingLoaderAdapter
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.view_models.KeyRequestsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KeysRequestActivity : BaseActivity() {
    private val keyRequestsViewModel: KeyRequestsViewModel by viewModels()
    /**
     * Assigned in setAdapter, which onCreate calls before setObservers and getData, because both
     * of those read it.
     */
    lateinit var keyRequestsListAdapter: KeyRequestsListAdapter
    private lateinit var binding: ActivityKeysRequestBinding
    /**
     * Holds the coroutine that collects the current paging stream, so a later getData can cancel
     * it.
     */
    private var requestsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeysRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setAdapter()

        setObservers()

        setListeners()

        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.refreshLayout.setOnRefreshListener {
            refreshData()
            // The spinner is turned off at once, because the loading view driven by loadStateFlow
            // shows the reload progress instead.
            binding.refreshLayout.isRefreshing = false
        }

        binding.btnAdd.setOnClickListener {
            RequestKeysDialog.newInstance().show(supportFragmentManager, RequestKeysDialog.TAG)
        }
    }

    private fun getData() {
        keyRequestsViewModel.shouldRefreshData(false)

        // Clears the rows already shown, so old items do not stay visible while the new stream
        // starts.
        keyRequestsListAdapter.submitData(lifecycle, PagingData.empty())

        // Collection runs in lifecycleScope, so it ends with the activity; each call to getData
        // cancels the earlier collector.
        requestsJob?.cancel()
        requestsJob = lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest generation is shown.
            keyRequestsViewModel.requests.collectLatest {
                keyRequestsListAdapter.submitData(lifecycle, it)
            }
        }
    }

    private fun refreshData() {
        keyRequestsListAdapter.refresh()
    }

    private fun setObservers() {
        lifecycleScope.launch {
            // Only the refresh state switches the full-screen views; append and prepend progress
            // and errors appear in the header and footer loaders.
            keyRequestsListAdapter.loadStateFlow.collectLatest { states ->
                when (states.refresh) {
                    is LoadState.Loading -> loadingViewVisible()

                    is LoadState.Error -> errorViewVisible(getString(R.string.error_msg))

                    is LoadState.NotLoading -> {
                        // A refresh that finished with zero items, such as an empty first page,
                        // shows the no-data view instead of an empty list.
                        if (keyRequestsListAdapter.itemCount == 0) {
                            noDataFoundViewVisible()
                        } else {
                            mainLayoutVisible()
                        }
                    }
                }
            }
        }

        keyRequestsViewModel.shouldRefreshData.observe(this) {
            // A false value is ignored, so only a true emission restarts collection.
            if (it) getData()
        }
    }

    private fun setAdapter() {
        keyRequestsListAdapter = KeyRequestsListAdapter(this)
        // One callback is shared by the header and footer, so a retry button in either one retries
        // the adapter's last failed load.
        val retryCallback = object : PagingLoaderAdapter.OnRetryClickListener {
            override fun onRetryClick() = keyRequestsListAdapter.retry()
        }

        binding.rvMain.adapter = keyRequestsListAdapter.withLoadStateHeaderAndFooter(
            header = PagingLoaderAdapter(retryCallback),
            footer = PagingLoaderAdapter(retryCallback)
        )

        binding.rvMain.layoutManager = LinearLayoutManager(this)
        binding.rvMain.addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
    }

    /**
     * Each of these four methods makes exactly one of the list, loading, error and no-data views
     * visible and hides the other three.
     */
    internal fun mainLayoutVisible() {
        binding.rvMain.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    internal fun loadingViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    internal fun errorViewVisible(errorMsg: String) {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.noDataFoundView.root.visibility = View.GONE

        binding.errorView.tvError.text = errorMsg
        // The listener is reset each time the error view appears, and retry repeats the failed
        // load without clearing items.
        binding.errorView.btnTryAgain.setOnClickListener { keyRequestsListAdapter.retry() }
    }

    internal fun noDataFoundViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.VISIBLE
    }
}
