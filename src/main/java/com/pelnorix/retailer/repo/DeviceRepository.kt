package com.pelnorix.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnorix.retailer.api.DeviceApiService
import com.pelnorix.retailer.enums.device.DeviceCommand
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.device.BulkLockRequest
import com.pelnorix.retailer.models.device.CustomerContactsData
import com.pelnorix.retailer.models.device.CustomerPhoneNumbersData
import com.pelnorix.retailer.models.device.DeviceFeaturesData
import com.pelnorix.retailer.models.device.DeviceLocationsData
import com.pelnorix.retailer.models.device.UnlockKeyData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.ApiHelper
import com.pelnorix.retailer.utils.Constants.STATUS_SUCCESS
import com.pelnorix.retailer.utils.toMultipartImageBody
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Remote device calls for one loan's device. Each posts Loading, then one Success or Error, into
 * its own LiveData.
 */
class DeviceRepository @Inject constructor(
    private val apiService: DeviceApiService
) {
    /**
     * LiveData keeps the last posted value, so a new observer of any of these receives the latest
     * result at once.
     */
    private val deviceFeaturesLiveData = MutableLiveData<ApiResponse<DeviceFeaturesData>>()
    val deviceFeaturesData: LiveData<ApiResponse<DeviceFeaturesData>> get() = deviceFeaturesLiveData

    /**
     * Success only when status equals STATUS_SUCCESS; otherwise the server's message becomes the
     * Error text.
     */
    suspend fun getFeatures(loanId: Int) = ApiHelper.fetchData(
        deviceFeaturesLiveData, { apiService.getFeatures(loanId) }, { it.status == STATUS_SUCCESS }, { it.message })

    private val sendCommandLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val sendCommandData: LiveData<ApiResponse<BaseResponse>> get() = sendCommandLiveData

    /**
     * The command goes by its constant name. A wallpaper part is sent whenever a path is given;
     * callers pass one only with SET_WALLPAPER.
     */
    suspend fun sendCommand(loanId: Int, command: DeviceCommand, wallpaper: String?) = ApiHelper.fetchData(
        sendCommandLiveData,
        {
            // The command is sent as a plain-text part, so renaming a DeviceCommand constant
            // changes what the server receives. A null wallpaper leaves the part out.
            apiService.sendCommand(
                loanId,
                command.name.toRequestBody("text/plain".toMediaTypeOrNull()),
                wallpaper?.toMultipartImageBody("wallpaper")
            )
        }, { it.status == STATUS_SUCCESS }, { it.message })

    private val customerPhoneNumbersLiveData = MutableLiveData<ApiResponse<CustomerPhoneNumbersData>>()
    val customerPhoneNumbersData: LiveData<ApiResponse<CustomerPhoneNumbersData>> get() = customerPhoneNumbersLiveData

    suspend fun getPhoneNumbers(loanId: Int) = ApiHelper.fetchData(
        customerPhoneNumbersLiveData, { apiService.getPhoneNumbers(loanId) }, { it.status == STATUS_SUCCESS }, { it.message })

    private val customerContactsLiveData = MutableLiveData<ApiResponse<CustomerContactsData>>()
    val customerContactsData: LiveData<ApiResponse<CustomerContactsData>> get() = customerContactsLiveData

    suspend fun getContactList(loanId: Int) = ApiHelper.fetchData(
        customerContactsLiveData, { apiService.getContactList(loanId) }, { it.status == STATUS_SUCCESS }, { it.message })

    private val deviceLocationsLiveData = MutableLiveData<ApiResponse<DeviceLocationsData>>()
    val deviceLocationsData: LiveData<ApiResponse<DeviceLocationsData>> get() = deviceLocationsLiveData

    suspend fun getLocations(loanId: Int) = ApiHelper.fetchData(
        deviceLocationsLiveData, { apiService.getLocations(loanId) }, { it.status == STATUS_SUCCESS }, { it.message })

    private val unlockKeyLiveData = MutableLiveData<ApiResponse<UnlockKeyData>>()
    val unlockKeyData: LiveData<ApiResponse<UnlockKeyData>> get() = unlockKeyLiveData

    /**
     * Success here does not guarantee a key, since unlock_key may still be null.
     */
    suspend fun getOfflineUnlockKey(loanId: Int) = ApiHelper.fetchData(
        unlockKeyLiveData, { apiService.getOfflineUnlockKey(loanId) }, { it.status == STATUS_SUCCESS }, { it.message })

    /**
     * Lock and unlock share this LiveData, so an observer cannot tell from the result alone which
     * one ran.
     */
    private val bulkLockUnlockLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val bulkLockUnlockData: LiveData<ApiResponse<BaseResponse>> get() = bulkLockUnlockLiveData

    /**
     * One entry for both directions: request.lock picks the lock or the unlock endpoint.
     */
    suspend fun bulkLockDevices(request: BulkLockRequest) = ApiHelper.fetchData(
        bulkLockUnlockLiveData,
        { if (request.lock) apiService.bulkLockDevices(request) else apiService.bulkUnlockDevices(request) },
        { it.status == STATUS_SUCCESS }, { it.message })
}
