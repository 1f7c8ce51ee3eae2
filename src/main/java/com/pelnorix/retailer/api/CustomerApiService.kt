package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.customer.CustomerApprovalStatusData
import com.pelnorix.retailer.models.customer.CustomerCreateData
import com.pelnorix.retailer.models.customer.CustomerData
import com.pelnorix.retailer.models.customer.CustomersDataList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CustomerApiService {

    // Create Customer (Multipart)
    @Multipart
    @POST("customer/create")
    suspend fun createCustomer(
        @Part("customer_name") name: RequestBody,
        @Query("customer_mobile") mobileNo: String,
        @Part customerPhoto: MultipartBody.Part?
    ): Response<CustomerCreateData>

    // Get Customer List
    @GET("customer/get-all-customers")
    suspend fun getAllCustomers(
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("search") query: String
    ): CustomersDataList

    // Get Customer Details
    @GET("customer/get-customer")
    suspend fun getCustomer(
        @Query("customer_id") id: Int
    ): Response<CustomerData>

    // Update Customer
    @POST("customer/update")
    suspend fun updateCustomer(
        @Query("customer_id") customerId: Int,
        @Query("customer_name") name: String?,
        @Query("customer_mobile") mobileNo: String?,
        @Query("customer_address") address: String?,
        @Query("customer_state") state: String?,
        @Query("customer_city") city: String?,
        @Query("other_info") otherInfo: String?,
    ): Response<CustomerCreateData>

    // Delete Customer
    @DELETE("customer/delete")
    suspend fun deleteCustomer(
        @Query("customer_id") customerId: Int
    ): Response<BaseResponse>

    // Get Customer Approval Status
    @GET("customer/get-approval-status")
    suspend fun getCustomerApprovalStatus(
        @Query("customer_id") id: Int
    ): Response<CustomerApprovalStatusData>

    // Approve Customer KYC by retailer
    @POST("customer/approve-kyc-by-retailer")
    suspend fun approveKyc(
        @Query("customer_id") id: Int
    ): Response<BaseResponse>

    // Submit Customer Photo & Passbook Photo (Multipart)
    @Multipart
    @POST("customer/submit-passbook-and-photo")
    suspend fun submitCustomerDocuments(
        @Query("customer_id") id: Int,
        @Part customerPhoto: MultipartBody.Part?,
        @Part passbookPhoto: MultipartBody.Part?
    ): Response<BaseResponse>

    // Submit PAN KYC (Multipart)
    @Multipart
    @POST("customer/submit-pan-kyc")
    suspend fun submitPanKyc(
        @Query("customer_id") id: Int,
        @Query("pan_card_number") panCardNo: String,
        @Part panCardPhoto: MultipartBody.Part
    ): Response<BaseResponse>

    // Submit Aadhaar KYC (Multipart)
    @Multipart
    @POST("customer/submit-aadhaar-kyc")
    suspend fun submitAadhaarKyc(
        @Query("customer_id") id: Int,
        @Query("aadhaar_number") aadhaarNo: String,
        @Part frontImage: MultipartBody.Part,
        @Part backImage: MultipartBody.Part
    ): Response<BaseResponse>

    // Verify Aadhaar OTP
    @POST("customer/verify-aadhaar-otp")
    suspend fun verifyAadhaarOtp(
        @Query("customer_id") customerId: Int,
        @Query("otp") otp: String
    ): Response<BaseResponse>
}
