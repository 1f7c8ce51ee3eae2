package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.loan.LoanCreateData
import com.pelnorix.retailer.models.loan.LoanInfoData
import com.pelnorix.retailer.models.loan.LoanTermsData
import com.pelnorix.retailer.models.loan.LoansData
import com.pelnorix.retailer.models.loan.MobileBrandsData
import com.pelnorix.retailer.models.loan.MobileModelsData
import com.pelnorix.retailer.models.loan.agreement.LoanAgreementData
import com.pelnorix.retailer.models.loan.installments.LoanInstallmentsData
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

interface LoanApiService {

    // Create Loan
    @Multipart
    @POST("loan/create")
    suspend fun createLoan(
        @Part("customer_id") customerId: RequestBody,
        @Query("installation_on") installationType: String,
        @Query("mobile_brand") mobileBrand: String,
        @Query("mobile_model") mobileModel: String,
        @Query("mobile_price") mobilePrice: String,
        @Query("processing_fees") processingFees: String,
        @Query("interest_rate") interestRate: String,
        @Query("down_payment") downPayment: String,
        @Query("imei_number_1") imeiNumber1: String,
        @Query("imei_number_2") imeiNumber2: String,
        @Query("loan_amount") loanAmount: String,
        @Query("description") description: String,
        @Query("installments") installments: String,
        @Query("frequency_of_collection") frequency: String,
        @Query("financier") financier: String?,
        @Part retailerDigitalSignature: MultipartBody.Part?,
        @Part customerDigitalSignature: MultipartBody.Part?,
        @Query("emi_start_date") emiStartDate: String?,
        @Query("autolock_device") autoLockDevice: Boolean
    ): Response<LoanCreateData>

    // Update Loan
    @POST("loan/update")
    suspend fun updateLoan(
        @Query("loan_id") loanId: Int,
        @Query("installation_on") installationType: String,
        @Query("mobile_brand") mobileBrand: String,
        @Query("mobile_model") mobileModel: String,
        @Query("mobile_price") mobilePrice: String,
        @Query("processing_fees") processingFees: String,
        @Query("interest_rate") interestRate: String,
        @Query("down_payment") downPayment: String,
        @Query("imei_number_1") imeiNumber1: String,
        @Query("imei_number_2") imeiNumber2: String,
        @Query("loan_amount") loanAmount: String,
        @Query("description") description: String,
        @Query("installments") installments: String,
        @Query("frequency_of_collection") frequency: String,
        @Query("financier") financier: String?,
        @Query("emi_start_date") emiStartDate: String?,
        @Query("autolock_device") autoLockDevice: Boolean
    ): Response<LoanCreateData>

    // Get Customer Loans
    @GET("loan/get-loans")
    suspend fun getLoans(
        @Query("customer_id") id: Int,
        @Query("status") status: String,
        @Query("installation_on") installationOn: String? = null,
        @Query("page") page: Int,
        @Query("paging") paging: Boolean = true
    ): LoansData

    // Get All Loans
    @GET("loan/get-loans")
    suspend fun getLoans(
        @Query("status") status: String,
        @Query("search") sQuery: String?,
        @Query("installation_on") installationOn: String? = null,
        @Query("page") page: Int,
        @Query("paging") paging: Boolean = true
    ): LoansData

    // Get Loan Info
    @GET("loan/get-loan-info")
    suspend fun getLoanInfo(
        @Query("loan_id") loanId: Int
    ): Response<LoanInfoData>

    // Foreclose Loan
    @FormUrlEncoded
    @POST("loan/foreclose-loan")
    suspend fun forecloseLoan(
        @Field("loan_id") loanId: Int,
        @Field("payment_method") paymentMethod: String,
        @Field("remarks") remarks: String?,
        @Field("password") password: String
    ): Response<BaseResponse>

    // Create Loan Installment
    @POST("loan/create-loan-installment")
    suspend fun createInstallment(
        @Query("loan_id") loanId: Int,
        @Query("payment_date") paymentDate: String,
        @Query("payment_method") paymentMethod: String,
        @Query("remarks") remarks: String?
    ): Response<BaseResponse>

    // Get Loan Installments
    @GET("loan/get-loan-installments")
    suspend fun getLoanInstallments(
        @Query("loan_id") loanId: Int
    ): Response<LoanInstallmentsData>

    // Get Mobile Brands
    @GET("loan/get-mobile-brands")
    suspend fun getMobileBrands(): Response<MobileBrandsData>

    // Get Mobile Models
    @GET("loan/get-mobile-models")
    suspend fun getMobileModels(
        @Query("mobile_brand_id") brandId: Int
    ): Response<MobileModelsData>

    // Get Terms and Conditions
    @GET("loan/get-terms-and-conditions")
    suspend fun getTermsConditions(): Response<LoanTermsData>

    // Approve Loan
    @POST("loan/approve-loan-by-retailer")
    suspend fun approveLoan(
        @Query("loan_id") loanId: Int
    ): Response<BaseResponse>

    // Reject Loan
    @POST("loan/reject-loan-by-retailer")
    suspend fun rejectLoan(
        @Query("loan_id") loanId: Int,
        @Query("reason") reason: String
    ): Response<BaseResponse>

    // Upload Loan Bill
    @Multipart
    @POST("loan/upload-loan-bill")
    suspend fun uploadLoanBill(
        @Query("loan_id") loanId: Int,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse>

    // Download Loan Agreement
    @POST("loan/download-loan-agreement")
    suspend fun downloadLoanAgreement(
        @Query("loan_id") loanId: Int
    ): Response<LoanAgreementData>
}
