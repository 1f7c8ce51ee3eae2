package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.device.BulkLockRequest
import com.pelnorix.retailer.models.device.CustomerContactsData
import com.pelnorix.retailer.models.device.CustomerPhoneNumbersData
import com.pelnorix.retailer.models.device.DeviceFeaturesData
import com.pelnorix.retailer.models.device.DeviceLocationsData
import com.pelnorix.retailer.models.device.UnlockKeyData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DeviceApiService {

    // Get Device Features
    @GET("device/get-features")
    suspend fun getFeatures(
        @Query("loan_id") loanId: Int
    ): Response<DeviceFeaturesData>

    // Get Customer Phone Numbers
    @GET("device/get-phone-numbers")
    suspend fun getPhoneNumbers(
        @Query("loan_id") loanId: Int
    ): Response<CustomerPhoneNumbersData>

    // Get Contact List
    @GET("device/get-contacts-list")
    suspend fun getContactList(
        @Query("loan_id") loanId: Int
    ): Response<CustomerContactsData>

    // Get Device Locations
    @GET("device/get-device-locations")
    suspend fun getLocations(
        @Query("loan_id") loanId: Int
    ): Response<DeviceLocationsData>

    // Send Command (multipart)
    @Multipart
    @POST("device/send-command")
    suspend fun sendCommand(
        @Query("loan_id") loanId: Int,
        @Part("command") command: RequestBody,
        @Part wallpaper: MultipartBody.Part?
    ): Response<BaseResponse>

    // Get Offline Unlock Key
    @GET("device/get-offline-unlock-key")
    suspend fun getOfflineUnlockKey(
        @Query("loan_id") loanId: Int
    ): Response<UnlockKeyData>

    // Bulk Lock Devices
    @POST("device/bulk-lock-devices")
    suspend fun bulkLockDevices(
        @Body bulkLockRequest: BulkLockRequest
    ): Response<BaseResponse>

    // Bulk Unlock Devices
    @POST("device/bulk-unlock-devices")
    suspend fun bulkUnlockDevices(
        @Body bulkLockRequest: BulkLockRequest
    ): Response<BaseResponse>
}
