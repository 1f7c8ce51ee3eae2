/*
 * Pages key requests from KeyRequestsApiService by 1-based page number. Each load gives Paging one
 * page of items plus the neighbouring page keys, and any exception becomes an error result.
 */
package com.pelnorix.retailer.paging.key_requests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pelnorix.retailer.api.KeyRequestsApiService
import com.pelnorix.retailer.models.key_requests.KeyRequest

class KeyRequestsPagingSource(private val apiService: KeyRequestsApiService) : PagingSource<Int, KeyRequest>() {
    /**
     * Recovers the anchor page's own number: a prevKey of 2 gives 3, and on page 1, where prevKey
     * is null, a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, KeyRequest>) = if (state.anchorPosition == null) null else
        state.closestPageToPosition(state.anchorPosition!!)?.prevKey?.plus(1) ?:
        state.closestPageToPosition(state.anchorPosition!!)?.nextKey?.minus(1)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, KeyRequest> {
        return try {
            val nextPageNumber = params.key ?: 1
            val response = apiService.getKeyRequests(nextPageNumber)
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
