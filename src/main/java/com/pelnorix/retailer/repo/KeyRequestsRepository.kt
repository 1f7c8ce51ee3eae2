/*
 * Fronts a key-requests API service in two ways. Creating a request is a suspend call that reports
 * its outcome through a LiveData, first Loading and then Success or Error, so callers observe
 * requestCreateData rather than a return value. Listing requests and history returns paged flows
 * over the same service.
 */
package com.pelnorix.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.galnero.ipo.paging.PagingUtil
import com.pelnorix.retailer.api.KeyRequestsApiService
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.key_requests.KeyRequest
import com.pelnorix.retailer.models.key_requests.KeysHistory
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.paging.key_requests.KeyRequestsPagingSource
import com.pelnorix.retailer.paging.key_requests.KeysHistoryPagingSource
import com.pelnorix.retailer.utils.ApiHelper
import com.pelnorix.retailer.utils.Constants.ERROR_MSG
import com.pelnorix.retailer.utils.Constants.STATUS_SUCCESS
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class KeyRequestsRepository @Inject constructor(
    private val apiService: KeyRequestsApiService
) {

    /**
     * Only this class posts here; outside code sees it read-only through requestCreateData.
     */
    private val requestCreateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    val requestCreateData: LiveData<ApiResponse<BaseResponse>>
        get() = requestCreateLiveData

    suspend fun createRequest(
        keys: String
    ) {
        // postValue lets the states be pushed from a background coroutine, and Loading reaches
        // observers before the network call starts.
        requestCreateLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.createNewRequest(keys).body()
            if (response != null) {
                // A body with a non-success status is reported with the server's message, and a
                // null body with the generic ERROR_MSG.
                if (response.status == STATUS_SUCCESS)
                    requestCreateLiveData.postValue(ApiResponse.Success(response))
                else
                    requestCreateLiveData.postValue(ApiResponse.Error(response.message))
            } else
                requestCreateLiveData.postValue(ApiResponse.Error(ERROR_MSG))

        } catch (e: Exception) {
            // Exceptions from the call become an Error state with text from ApiHelper instead of
            // reaching the caller.
            requestCreateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * The factory builds a new paging source whenever the pager needs one, for example after
     * invalidation, because a paging source cannot be reused.
     */
    fun getRequests(): Flow<PagingData<KeyRequest>> = Pager(
        config = PagingUtil.pagingConfig,
        pagingSourceFactory = {
            KeyRequestsPagingSource(apiService)
        }
    ).flow

    fun getHistory(): Flow<PagingData<KeysHistory>> = Pager(
        config = PagingUtil.pagingConfig,
        pagingSourceFactory = {
            KeysHistoryPagingSource(apiService)
        }
    ).flow

}
