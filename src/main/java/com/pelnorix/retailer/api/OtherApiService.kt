package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.other.CustomerSupportData
import com.pelnorix.retailer.models.other.InstallationVideosData
import com.pelnorix.retailer.models.other.city.CitiesData
import com.pelnorix.retailer.models.other.settings.SettingsData
import com.pelnorix.retailer.models.other.state.StatesData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface OtherApiService {

    // Get States
    @GET("other/get-states")
    suspend fun getStates(): Response<StatesData>

    // Get Cities
    @GET("other/get-cities")
    suspend fun getCities(
        @Query("state_id") stateId: Int
    ): Response<CitiesData>

    // Get Installation Videos
    @GET("other/get-installation-videos")
    suspend fun getInstallationVideos(): Response<InstallationVideosData>

    // Get Customer Support
    @GET("other/get-customer-support")
    suspend fun getCustomerSupport(): Response<CustomerSupportData>

    // Get Customer Support Guest
    @GET("other/get-customer-support-guest")
    suspend fun getCustomerSupportGuest(): Response<CustomerSupportData>

    // Get Settings
    @GET("other/get-settings")
    suspend fun getSettings(): Response<SettingsData>

    // Save Feedback
    @POST("other/save-feedback")
    suspend fun submitFeedback(
        @Query("feedback") feedback: String
    ): Response<BaseResponse>

    // Send Notification (multipart)
    @Multipart
    @POST("other/send-notification")
    suspend fun sendNotification(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part? = null
    ): Response<BaseResponse>
}
