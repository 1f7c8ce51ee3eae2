/*
 * Wraps CustomerApiService calls for creating, editing, deleting, listing and loading customers,
 * and for submitting and approving KYC. Every suspend method except deleteCustomer follows one
 * shape: post Loading, turn local file paths into multipart parts, call the API, then post Success
 * or Error into that operation's own MutableLiveData. Callers observe the LiveData returned by the
 * matching getter, then launch the suspend method from a coroutine. The customer list comes from a
 * Pager instead, and the only state shared between methods is the last paging source it created,
 * which deleteCustomer invalidates.
 */
package com.pelnorix.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.galnero.ipo.paging.PagingUtil
import com.pelnorix.retailer.api.CustomerApiService
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.customer.Customer
import com.pelnorix.retailer.models.customer.CustomerApprovalStatusData
import com.pelnorix.retailer.models.customer.CustomerCreateData
import com.pelnorix.retailer.models.customer.CustomerData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.paging.customer.CustomersPagingSource
import com.pelnorix.retailer.utils.ApiHelper
import com.pelnorix.retailer.utils.Constants.ERROR_MSG
import com.pelnorix.retailer.utils.Constants.STATUS_SUCCESS
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One instance holds one LiveData per operation, so a new call of a method replaces the outcome
 * every observer of that operation sees.
 */
class CustomerRepository @Inject constructor(private val apiService: CustomerApiService) {
    /**
     * Null until a Pager from getAllCustomers runs its factory. Each new source overwrites the
     * previous one, so only the most recently created source can be invalidated after a delete.
     */
    private var customersPagingSource: CustomersPagingSource? = null

    // For Live Data
    private val customerCreateLiveData: MutableLiveData<ApiResponse<CustomerCreateData>> =
        MutableLiveData()
    /**
     * Has the same type as customerCreateLiveData but is fed only by updateCustomer. Edits made
     * through createCustomer with isEditing set are reported on customerCreateLiveData, not here.
     */
    private val customerUpdateLiveData: MutableLiveData<ApiResponse<CustomerCreateData>> =
        MutableLiveData()
    private val customerDeleteLiveData: MutableLiveData<ApiResponse<BaseResponse>> =
        MutableLiveData()
    private val customerLiveData: MutableLiveData<ApiResponse<CustomerData>> =
        MutableLiveData()
    private val aadhaarKycLiveData: MutableLiveData<ApiResponse<BaseResponse>> =
        MutableLiveData()
    private val aadhaarOtpVerifyLiveData: MutableLiveData<ApiResponse<BaseResponse>> =
        MutableLiveData()
    private val panKycLiveData: MutableLiveData<ApiResponse<BaseResponse>> =
        MutableLiveData()
    private val customerDocumentsUploadLiveData: MutableLiveData<ApiResponse<BaseResponse>> =
        MutableLiveData()
    private val customerApprovalStatusLiveData: MutableLiveData<ApiResponse<CustomerApprovalStatusData>> =
        MutableLiveData()
    private val approveKycLiveData: MutableLiveData<ApiResponse<BaseResponse>> =
        MutableLiveData()

    // For Live Data
    fun getCustomerCreateData(): LiveData<ApiResponse<CustomerCreateData>> {
        // Exposed as read-only LiveData so that only this repository can post values.
        return customerCreateLiveData
    }

    // Create Customer
    suspend fun createCustomer(
        name: String,
        mobileNo: String,
        customerPhoto: String?,
        isEditing: Boolean,
        customerId: Int
    ) {
        // postValue is used because the suspend caller may not be on the main thread. LiveData may
        // merge quick successive posts, so observers can miss Loading if the result arrives first.
        customerCreateLiveData.postValue(ApiResponse.Loading())

        try {
            // A null path sends no photo part. The file is not checked here: asRequestBody reads
            // it only when the request body is written, so a missing file fails during the call
            // and lands in the catch below.
            val photoFile = customerPhoto?.let {
                val file = File(it)

                MultipartBody.Part.createFormData(
                    "customer_photo",
                    file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            // When isEditing is true, customerId selects the record and only name and mobileNo are
            // sent, with nulls for the address fields. Otherwise customerId is ignored, and name
            // goes out as a text/plain RequestBody while mobileNo is passed as a plain String.
            val response = if (isEditing) apiService.updateCustomer(
                customerId,
                name,
                mobileNo,
                null,
                null,
                null,
                null
            ) else apiService.createCustomer(
                name.toRequestBody("text/plain".toMediaTypeOrNull()), mobileNo,
                photoFile
            )

            // There are three outcomes. A body whose status equals STATUS_SUCCESS posts Success
            // with the whole body, and any other status posts Error with the server's message. A
            // null body, which Retrofit returns for non-2xx replies such as a 500, posts
            // Error(ERROR_MSG).
            response.body()?.let {
                if (it.status == STATUS_SUCCESS)
                    customerCreateLiveData.postValue(ApiResponse.Success(it))
                else
                    customerCreateLiveData.postValue(ApiResponse.Error(it.message))
            } ?: customerCreateLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            // Network, parsing and file-read exceptions are reduced to a message by
            // ApiHelper.handleRetrofitException, so observers receive an Error instead of a thrown
            // exception.
            customerCreateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getCustomerUpdateData(): LiveData<ApiResponse<CustomerCreateData>> {
        return customerUpdateLiveData
    }

    // Update Customer
    suspend fun updateCustomer(
        customerId: Int,
        address: String?,
        state: String?,
        city: String?,
        otherInfo: String?
    ) {
        // This is the counterpart of createCustomer's editing branch. It sends only address,
        // state, city and otherInfo, with nulls for name and mobileNo.
        customerUpdateLiveData.postValue(ApiResponse.Loading())

        try {
            apiService.updateCustomer(
                customerId,
                null,
                null,
                address,
                state,
                city,
                otherInfo
            ).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    customerUpdateLiveData.postValue(ApiResponse.Success(it))
                else
                    customerUpdateLiveData.postValue(ApiResponse.Error(it.message))
            } ?: customerUpdateLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            customerUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getCustomerDeleteData(): LiveData<ApiResponse<BaseResponse>> {
        return customerDeleteLiveData
    }

    // Delete Customer
    suspend fun deleteCustomer(customerId: Int) {
        // The work is handed to ApiHelper.fetchData with lambdas for the call, the success test
        // and the error message. The final lambda invalidates the remembered paging source, which
        // makes the Pager call its factory again and reload the list.
        ApiHelper.fetchData(customerDeleteLiveData,
            { apiService.deleteCustomer(customerId) },
            { it.status == STATUS_SUCCESS },
            { it.message },
            { customersPagingSource?.invalidate() }
        )
    }

    fun getAllCustomers(
        status: String,
        sQuery: String?
    ): Flow<PagingData<Customer>> {
        // Each call builds a new Pager, and status and sQuery are captured for every source its
        // factory creates. Paging calls the factory again after each invalidation.
        return Pager(
            config = PagingUtil.pagingConfig,
            pagingSourceFactory = {
                CustomersPagingSource(apiService, status, sQuery).also {
                    // Records the new source so that deleteCustomer can invalidate the list
                    // currently on screen.
                    customersPagingSource = it
                }
            }).flow
    }

    // For Live Data
    fun getCustomerData(): LiveData<ApiResponse<CustomerData>> {
        return customerLiveData
    }

    // Get Customer Data
    suspend fun getCustomer(id: Int) {
        // This is a read-only lookup that uses the same Loading, Success and Error mapping as
        // createCustomer, with the server's CustomerData body posted on success.
        customerLiveData.postValue(ApiResponse.Loading())

        try {
            apiService.getCustomer(id).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    customerLiveData.postValue(ApiResponse.Success(it))
                else
                    customerLiveData.postValue(ApiResponse.Error(it.message))
            } ?: customerLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            customerLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getAadhaarKycData(): LiveData<ApiResponse<BaseResponse>> {
        return aadhaarKycLiveData
    }

    // Submit Aadhaar KYC
    suspend fun submitAadhaarKyc(
        id: Int,
        aadhaarNo: String,
        frontImage: String,
        backImage: String
    ) {
        aadhaarKycLiveData.postValue(ApiResponse.Loading())

        try {
            // Both images are required here, unlike the optional photos elsewhere. A bad path
            // surfaces as an exception during the upload.
            val frontAadhaarPhotoFile = File(frontImage)
            // The form-data names, such as aadhaar_card_front_photo, are the part names the
            // request carries, so changing them changes what the server receives.
            val aadhaarCardFrontPhotoMultipart =
                MultipartBody.Part.createFormData(
                    "aadhaar_card_front_photo",
                    frontAadhaarPhotoFile.name,
                    frontAadhaarPhotoFile.asRequestBody("image/*".toMediaTypeOrNull())
                )
            val backAadhaarPhotoFile = File(backImage)
            val aadhaarCardBackPhotoMultipart =
                MultipartBody.Part.createFormData(
                    "aadhaar_card_back_photo",
                    backAadhaarPhotoFile.name,
                    backAadhaarPhotoFile.asRequestBody("image/*".toMediaTypeOrNull())
                )

            // Sends the Aadhaar number together with both image parts in one call, then posts the
            // result to aadhaarKycLiveData.
            apiService.submitAadhaarKyc(
                id,
                aadhaarNo,
                aadhaarCardFrontPhotoMultipart,
                aadhaarCardBackPhotoMultipart
            ).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    aadhaarKycLiveData.postValue(ApiResponse.Success(it))
                else
                    aadhaarKycLiveData.postValue(ApiResponse.Error(it.message))
            } ?: aadhaarKycLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            aadhaarKycLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getAadhaarOtpVerifyData(): LiveData<ApiResponse<BaseResponse>> {
        return aadhaarOtpVerifyLiveData
    }

    // Verify Aadhaar KYC by OTP
    suspend fun verifyAadhaarOtp(customerId: Int, otp: String) {
        // Sends the OTP with no files attached, then posts the result to aadhaarOtpVerifyLiveData
        // with the same mapping as the other calls.
        aadhaarOtpVerifyLiveData.postValue(ApiResponse.Loading())

        try {
            apiService.verifyAadhaarOtp(customerId, otp).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    aadhaarOtpVerifyLiveData.postValue(ApiResponse.Success(it))
                else
                    aadhaarOtpVerifyLiveData.postValue(ApiResponse.Error(it.message))
            } ?: aadhaarOtpVerifyLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            aadhaarOtpVerifyLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getPanKycData(): LiveData<ApiResponse<BaseResponse>> {
        return panKycLiveData
    }

    // Submit PAN Card KYC
    suspend fun submitPanKyc(
        id: Int,
        panCardNo: String,
        panCardImage: String
    ) {
        // Takes a single required image, which is sent under the pan_card_photo part name.
        panKycLiveData.postValue(ApiResponse.Loading())

        try {
            // The file is wrapped without any existence check, so a wrong path fails only when the
            // request body is written.
            val file = File(panCardImage)

            apiService.submitPanKyc(
                id,
                panCardNo,
                MultipartBody.Part.createFormData(
                    "pan_card_photo",
                    file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            ).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    panKycLiveData.postValue(ApiResponse.Success(it))
                else
                    panKycLiveData.postValue(ApiResponse.Error(it.message))
            } ?: panKycLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            panKycLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getCustomerDocumentsUploadData(): LiveData<ApiResponse<BaseResponse>> {
        return customerDocumentsUploadLiveData
    }

    // Submit Customer Documents
    suspend fun submitCustomerDocuments(
        id: Int,
        customerPhoto: String?,
        passbookPhoto: String?
    ) {
        customerDocumentsUploadLiveData.postValue(ApiResponse.Loading())

        try {
            // Each photo is optional on its own. If both paths are null, the request is still
            // made, carrying only the id.
            val customerPhotoFile = customerPhoto?.let {
                val file = File(it)

                MultipartBody.Part.createFormData(
                    "customer_photo",
                    file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
            // The passbook image goes under its own part name, customer_passbook_photo, so the two
            // photos stay distinct.
            val passbookPhotoFile = passbookPhoto?.let {
                val file = File(it)

                MultipartBody.Part.createFormData(
                    "customer_passbook_photo",
                    file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            apiService.submitCustomerDocuments(
                id,
                customerPhotoFile,
                passbookPhotoFile
            ).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    customerDocumentsUploadLiveData.postValue(ApiResponse.Success(it))
                else
                    customerDocumentsUploadLiveData.postValue(ApiResponse.Error(it.message))
            } ?: customerDocumentsUploadLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            customerDocumentsUploadLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getCustomerApprovalStatusData(): LiveData<ApiResponse<CustomerApprovalStatusData>> {
        return customerApprovalStatusLiveData
    }

    // Get Customer Approval Status
    suspend fun getCustomerApprovalStatus(id: Int) {
        // Fetches the approval status into its own LiveData. The status value inside the body is
        // not interpreted here and reaches observers unchanged.
        customerApprovalStatusLiveData.postValue(ApiResponse.Loading())

        try {
            apiService.getCustomerApprovalStatus(id).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    customerApprovalStatusLiveData.postValue(ApiResponse.Success(it))
                else
                    customerApprovalStatusLiveData.postValue(ApiResponse.Error(it.message))
            } ?: customerApprovalStatusLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            customerApprovalStatusLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // For Live Data
    fun getApproveKycData(): LiveData<ApiResponse<BaseResponse>> {
        return approveKycLiveData
    }

    // Approve KYC
    suspend fun approveKyc(id: Int) {
        // Approves KYC for the given id. Only the response's status and message are used, and the
        // list's paging source is not invalidated afterwards.
        approveKycLiveData.postValue(ApiResponse.Loading())

        try {
            apiService.approveKyc(id).body()?.let {
                if (it.status == STATUS_SUCCESS)
                    approveKycLiveData.postValue(ApiResponse.Success(it))
                else
                    approveKycLiveData.postValue(ApiResponse.Error(it.message))
            } ?: approveKycLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            approveKycLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }
}
