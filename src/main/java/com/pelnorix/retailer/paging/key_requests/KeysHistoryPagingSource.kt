/*
 * Feeds the Paging library keys history records, fetched page by page from KeyRequestsApiService
 * and starting at page 1 when no key is given.
 */
package com.pelnorix.retailer.paging.key_requests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pelnorix.retailer.api.KeyRequestsApiService
import com.pelnorix.retailer.models.key_requests.KeysHistory

class KeysHistoryPagingSource(private val apiService: KeyRequestsApiService) : PagingSource<Int, KeysHistory>() {
    override fun getRefreshKey(state: PagingState<Int, KeysHistory>) = if (state.anchorPosition == null) null else
        state.closestPageToPosition(state.anchorPosition!!)?.prevKey?.plus(1) ?:
        state.closestPageToPosition(state.anchorPosition!!)?.nextKey?.minus(1)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, KeysHistory> {
        return try {
            // A null key means an initial load, or a refresh where getRefreshKey found no anchor,
            // so loading starts at page 1.
            val nextPageNumber = params.key ?: 1
            val response = apiService.getKeysHistory(nextPageNumber)
            LoadResult.Page(
                data = response.data.data,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (response.data.data.isEmpty()) null else nextPageNumber + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
