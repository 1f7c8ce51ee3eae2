package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.frp.FrpEmailData
import com.pelnorix.retailer.models.user.ActiveDevicesData
import com.pelnorix.retailer.models.user.DashboardData
import com.pelnorix.retailer.models.user.NotificationsData
import com.pelnorix.retailer.models.user.UserData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApiService {

    // Get Profile
    @GET("user/get-profile")
    suspend fun getProfile(): Response<UserData>

    // Update Profile (Multipart)
    @Multipart
    @POST("user/update-profile")
    suspend fun updateProfile(
        @Part paymentQrPhoto: MultipartBody.Part?,
        @Part shopPhoto: MultipartBody.Part?,
        @Part ownerPhoto: MultipartBody.Part?,
        @Part("owner_name") ownerName: RequestBody,
        @Query("owner_phone_number") ownerPhoneNo: String,
        @Query("owner_address") ownerAddress: String,
        @Query("owner_state") ownerState: String,
        @Query("owner_city") ownerCity: String,
        @Query("owner_pincode") ownerPincode: String,
    ): Response<BaseResponse>

    // Get Notifications
    @GET("user/get-notifications")
    suspend fun getNotifications(): Response<NotificationsData>

    // Get Dashboard Data
    @GET("page/get-dashboard")
    suspend fun getDashboardData(): Response<DashboardData>

    // Change Password
    @FormUrlEncoded
    @POST("user/change-password")
    suspend fun changePassword(
        @Field("password") password: String,
        @Field("new_password") newPassword: String,
        @Field("confirm_password") confirmNewPassword: String
    ): Response<BaseResponse>

    // Get Active Devices
    @GET("user/get-logins")
    suspend fun getActiveDevices(): Response<ActiveDevicesData>

    // Mark Notifications as Read
    @POST("user/mark-notifications-read")
    suspend fun markNotificationsRead(): Response<BaseResponse>

    // Update Bank Details
    @POST("user/update-bank-details")
    suspend fun updateBankDetails(
        @Query("bank_name") bankName: String,
        @Query("bank_account_number") bankAccountNo: String,
        @Query("bank_account_holder_name") bankAccountHolderName: String,
        @Query("ifsc_code") ifscCode: String
    ): Response<BaseResponse>

    // Update Documents (Multipart)
    @Multipart
    @POST("user/update-documents")
    suspend fun updateDocuments(
        @Part("aadhaar_card_number") aadhaarCardNo: RequestBody,
        @Query("pan_card_number") panNo: String,
        @Query("gstin") gstNo: String,
        @Part aadhaarCardFrontPhoto: MultipartBody.Part?,
        @Part aadhaarCardBackPhoto: MultipartBody.Part?,
        @Part panPhoto: MultipartBody.Part?
    ): Response<BaseResponse>

    // Get FRP Email
    @GET("frp-email/get")
    suspend fun getFrpEmail(): Response<FrpEmailData>

    // Link FRP Email
    @POST("frp-email/link")
    suspend fun linkFrpEmail(
        @Query("id_token") idToken: String
    ): Response<BaseResponse>

    // Unlink FRP Email
    @POST("frp-email/unlink")
    suspend fun unlinkFrpEmail(): Response<BaseResponse>
}
