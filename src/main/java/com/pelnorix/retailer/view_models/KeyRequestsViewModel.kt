/*
 * Gives the UI access to key requests by passing work to KeyRequestsRepository. createRequest runs
 * in viewModelScope and returns nothing; its outcome is observed through requestCreateData. The
 * request and history lists come as paged flows cached in the same scope. A separate Boolean
 * LiveData lets one screen tell another to reload.
 */
package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.key_requests.KeyRequest
import com.pelnorix.retailer.models.key_requests.KeysHistory
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.repo.KeyRequestsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class KeyRequestsViewModel @Inject constructor(
    private val repository: KeyRequestsRepository
) : ViewModel() {

    val requestCreateData: LiveData<ApiResponse<BaseResponse>> get() = repository.requestCreateData

    fun createRequest(keys: String) {
        viewModelScope.launch {
            repository.createRequest(keys)
        }
    }

    /**
     * Because this is a getter, each read calls getRequests() again and caches a new flow, so two
     * reads give two separate paged streams.
     */
    val requests: Flow<PagingData<KeyRequest>> get() = repository.getRequests().cachedIn(viewModelScope)

    private val mutableShouldRefreshData = MutableLiveData<Boolean>()
    val shouldRefreshData: LiveData<Boolean>
        get() = mutableShouldRefreshData

    /**
     * Assigning value must happen on the main thread, so callers on other threads cannot use this.
     */
    fun shouldRefreshData(value: Boolean) {
        mutableShouldRefreshData.value = value
    }

    fun getHistory(): Flow<PagingData<KeysHistory>> = repository.getHistory().cachedIn(viewModelScope)

}
