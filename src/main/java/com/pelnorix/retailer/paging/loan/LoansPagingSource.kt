/*
 * Pages loans from LoanApiService, filtered by status and an optional installation type. It picks
 * a per-customer query or a search query depending on whether customerId is set. Page keys are
 * 1-based page numbers, and an empty page ends appending.
 */
package com.pelnorix.retailer.paging.loan

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pelnorix.retailer.api.LoanApiService
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.models.loan.Loan

class LoansPagingSource(
        private val apiService: LoanApiService,
        private val status: String,
        private val customerId: Int? = null,
        private val sQuery: String?,
        private val installationType: InstallationType? = null
) : PagingSource<Int, Loan>() {

    override fun getRefreshKey(state: PagingState<Int, Loan>): Int? {
        // Returns the anchor page's own number from whichever neighbour key exists, or null when
        // nothing is anchored.
        return if (state.anchorPosition == null) null else state.closestPageToPosition(state.anchorPosition!!)?.prevKey?.plus(1) ?: state.closestPageToPosition(state.anchorPosition!!)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Loan> {
        return try {
            val nextPageNumber = params.key ?: 1
            // The installation type is sent as its value, or as null when it is not set.
            val insType = installationType?.value
            // With a customerId, the search text sQuery is not sent; without one, status and
            // sQuery go to the other getLoans overload.
            val response = if (customerId != null) {
                apiService.getLoans(customerId, status, installationOn = insType, page = nextPageNumber)
            } else {
                apiService.getLoans(status, sQuery, installationOn = insType, page = nextPageNumber)
            }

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
