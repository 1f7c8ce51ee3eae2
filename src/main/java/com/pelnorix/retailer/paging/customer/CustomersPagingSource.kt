package com.pelnorix.retailer.paging.customer

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pelnorix.retailer.api.CustomerApiService
import com.pelnorix.retailer.models.customer.Customer

/**
 * Pages are numbered from 1; an empty page ends the list. A null query is sent as an empty search.
 */
class CustomersPagingSource(
    private val apiService: CustomerApiService,
    private val status: String,
    private val sQuery: String?
) : PagingSource<Int, Customer>() {

    override fun getRefreshKey(state: PagingState<Int, Customer>): Int? {
        // Uses the key of the page nearest the anchor. For example, an anchor on a page with
        // prevKey 2 refreshes from page 3, or from nextKey - 1 when prevKey is null.
        return if (state.anchorPosition == null) null else state.closestPageToPosition(state.anchorPosition!!)?.prevKey?.plus(1) ?: state.closestPageToPosition(state.anchorPosition!!)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Customer> {
        return try {
            // A null key is the initial load, so it starts at page 1.
            val nextPageNumber = params.key ?: 1
            val response = apiService.getAllCustomers(nextPageNumber, status, sQuery ?: "")
            LoadResult.Page(
                data = response.data.data,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (response.data.data.isEmpty()) null else nextPageNumber + 1
            )
        } catch (e: Exception) {
            // Any failure, NoInternetException included, becomes an Error state that the footer's
            // retry can repeat.
            LoadResult.Error(e)
        }
    }
}
