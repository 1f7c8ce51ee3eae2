package com.pelnorix.retailer.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.databinding.ItemPagingLoaderBinding

/**
 * Header/footer row of a paged list: a spinner while a page loads, a retry button when it fails.
 */
class PagingLoaderAdapter(private val onRetryClickListener: OnRetryClickListener) :
    LoadStateAdapter<PagingLoaderAdapter.LoaderViewHolder>() {

    /**
     * Retry is left to the screen; this adapter holds no reference to the paged list.
     */
    interface OnRetryClickListener {
        fun onRetryClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = LoaderViewHolder(
        ItemPagingLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
        holder.bindData(loadState)
    }

    inner class LoaderViewHolder(private val binding: ItemPagingLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(loadState: LoadState) {
            // Both parts are hidden on NotLoading. By default LoadStateAdapter shows no row in
            // that state anyway.
            binding.llLoading.isVisible = loadState is LoadState.Loading
            binding.llError.isVisible = loadState is LoadState.Error
            // Set again on every bind, which replaces the earlier listener, so only one is ever
            // attached.
            binding.btnTryAgain.setOnClickListener { onRetryClickListener.onRetryClick() }
        }
    }
}
