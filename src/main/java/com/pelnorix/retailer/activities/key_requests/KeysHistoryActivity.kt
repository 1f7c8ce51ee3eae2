/*
 * Shows a paged list of key request history and switches the screen among four states: list,
 * loading, error and empty. onCreate builds the paging adapter, wrapped with a loader header and
 * footer, before it starts watching the adapter's load state, and before it collects paging data
 * from the view model. The refresh load state alone decides which view is visible.
 * Pull-to-refresh, the loader retry button and the error view's try-again button all act on the
 * same adapter.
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
import com.pelnorix.retailer.adapters.key_requests.KeysHistoryListAdapter
import com.pelnorix.retailer.databinding.ActivityKeysHistoryBinding
import com.pelnorix.retailer.paging.PagingLoaderAdapter
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.view_models.KeyRequestsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KeysHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityKeysHistoryBinding
    private val keyRequestsViewModel: KeyRequestsViewModel by viewModels()
    internal lateinit var keysHistoryListAdapter: KeysHistoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeysHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // setAdapter must run before setObservers and getData because both read the lateinit
        // adapter; if the order is reversed, the access throws
        // UninitializedPropertyAccessException.
        setAdapter()
        setObservers()
        setListeners()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
            // The swipe spinner is cleared at once, so progress during a refresh is shown only by
            // the loading view that the load-state observer selects.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun getData() {
        // An empty PagingData is submitted first so the list starts blank until the view model's
        // flow emits its first page.
        keysHistoryListAdapter.submitData(lifecycle, PagingData.empty())
        lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest stops handling an older PagingData once a newer one is emitted.
            keyRequestsViewModel.getHistory().collectLatest { pagingData ->
                keysHistoryListAdapter.submitData(lifecycle, pagingData)
            }
        }
    }

    private fun refreshData() {
        keysHistoryListAdapter.refresh()
    }

    private fun setObservers() {
        lifecycleScope.launch {
            // Only the refresh state drives the full-screen views; append and prepend progress is
            // shown by the header and footer loader adapters.
            keysHistoryListAdapter.loadStateFlow.collectLatest {  loadStates->
                when(loadStates.refresh) {
                    is LoadState.Loading -> { loadingViewVisible() }
                    is LoadState.Error -> { errorViewVisible(getString(R.string.error_msg)) }
                    is LoadState.NotLoading -> {
                        // When the refresh finishes with zero items, such as a first page that
                        // returns nothing, the empty view is shown instead of a blank list.
                        if (keysHistoryListAdapter.itemCount == 0) { noDataFoundViewVisible() }
                        else { mainLayoutVisible() }
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        keysHistoryListAdapter = KeysHistoryListAdapter(this)
        // A single listener is shared by the header and footer loaders, so a retry from either one
        // calls retry on the same paging adapter.
        val onRetryClickListener = object : PagingLoaderAdapter.OnRetryClickListener {
            override fun onRetryClick() {
                keysHistoryListAdapter.retry()
            }
        }
        val loaderAdapter = PagingLoaderAdapter(onRetryClickListener)
        val headerAdapter = PagingLoaderAdapter(onRetryClickListener)
        binding.rvMain.apply {
            adapter = keysHistoryListAdapter.withLoadStateHeaderAndFooter(headerAdapter, loaderAdapter)
            layoutManager = LinearLayoutManager(this@KeysHistoryActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
        }
    }

    /**
     * Each of the four visibility helpers makes exactly one of the list, loading, error and
     * no-data views visible and hides the other three.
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

    internal fun noDataFoundViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.VISIBLE
    }

    internal fun errorViewVisible(errorMessage: String) {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.noDataFoundView.root.visibility = View.GONE
        binding.errorView.tvError.text = errorMessage
        // The click listener is set again each time an error is shown, and setOnClickListener
        // replaces any earlier listener.
        binding.errorView.btnTryAgain.setOnClickListener { keysHistoryListAdapter.retry() }
    }

}
