package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorix.retailer.enums.device.DeviceCommand
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.device.BulkLockRequest
import com.pelnorix.retailer.models.device.CustomerContactsData
import com.pelnorix.retailer.models.device.CustomerPhoneNumbersData
import com.pelnorix.retailer.models.device.DeviceFeaturesData
import com.pelnorix.retailer.models.device.DeviceLocationsData
import com.pelnorix.retailer.models.device.UnlockKeyData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.repo.DeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each action launches a repository call; results arrive through the matching LiveData.
 */
@HiltViewModel
class DeviceViewModel @Inject constructor(
    private val repository: DeviceRepository
) : ViewModel() {

    /**
     * The repository owns each LiveData; this class only exposes it.
     */
    val deviceFeaturesData: LiveData<ApiResponse<DeviceFeaturesData>> get() = repository.deviceFeaturesData

    fun getFeatures(loanId: Int) {
        // Calls are not deduplicated. Two quick taps start two requests that post into the same
        // LiveData.
        viewModelScope.launch { repository.getFeatures(loanId) }
    }

    val sendCommandData: LiveData<ApiResponse<BaseResponse>> get() = repository.sendCommandData

    /**
     * wallpaper defaults to null, so only callers sending SET_WALLPAPER need to pass a path.
     */
    fun sendCommand(loanId: Int, command: DeviceCommand, wallpaper: String? = null) {
        viewModelScope.launch { repository.sendCommand(loanId, command, wallpaper) }
    }

    val customerPhoneNumbersData: LiveData<ApiResponse<CustomerPhoneNumbersData>> get() = repository.customerPhoneNumbersData

    fun getPhoneNumbers(loanId: Int) {
        viewModelScope.launch { repository.getPhoneNumbers(loanId) }
    }

    val customerContactsData: LiveData<ApiResponse<CustomerContactsData>> get() = repository.customerContactsData

    fun getContactList(loanId: Int) {
        viewModelScope.launch { repository.getContactList(loanId) }
    }

    val deviceLocationsData: LiveData<ApiResponse<DeviceLocationsData>> get() = repository.deviceLocationsData

    fun getLocations(loanId: Int) {
        viewModelScope.launch { repository.getLocations(loanId) }
    }

    val unlockKeyData: LiveData<ApiResponse<UnlockKeyData>> get() = repository.unlockKeyData

    fun getOfflineUnlockKey(loanId: Int) {
        viewModelScope.launch { repository.getOfflineUnlockKey(loanId) }
    }

    val bulkLockUnlockData: LiveData<ApiResponse<BaseResponse>> get() = repository.bulkLockUnlockData

    /**
     * Locks when request.lock is true, unlocks otherwise.
     */
    fun bulkLockDevices(request: BulkLockRequest) {
        // The repository picks the lock or unlock endpoint from request.lock; both post into
        // bulkLockUnlockData.
        viewModelScope.launch { repository.bulkLockDevices(request) }
    }
}
