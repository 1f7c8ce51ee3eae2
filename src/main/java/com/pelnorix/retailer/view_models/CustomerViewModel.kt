/*
 * Acts as the bridge between customer screens and CustomerRepository. Each action method starts a
 * repository call in viewModelScope and returns at once. The result is read from the matching
 * LiveData property, such as customerCreateData after createCustomer. A screen should observe that
 * property before or around triggering the action. Customer lists come back as a paged Flow, and a
 * separate local flag lets screens tell each other to reload.
 */
package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.customer.Customer
import com.pelnorix.retailer.models.customer.CustomerApprovalStatusData
import com.pelnorix.retailer.models.customer.CustomerCreateData
import com.pelnorix.retailer.models.customer.CustomerData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.repo.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hilt constructs this with the repository. The refresh flag is the only state kept in this class
 * itself.
 */
@HiltViewModel
class CustomerViewModel @Inject constructor(private val repository: CustomerRepository) : ViewModel() {

    fun createCustomer(
        name: String,
        mobileNo: String,
        customerPhoto: String?,
        isEditing: Boolean,
        customerId: Int
    ) {
        // The coroutine is tied to viewModelScope, so the request is cancelled when the ViewModel
        // is cleared. The function returns before the repository call finishes.
        viewModelScope.launch {
            repository.createCustomer(name, mobileNo, customerPhoto, isEditing, customerId)
        }
    }

    /**
     * The custom getter calls the repository on every read instead of caching a reference.
     * Observers should read it once and keep observing that LiveData.
     */
    val customerCreateData: LiveData<ApiResponse<CustomerCreateData>> get() =
        repository.getCustomerCreateData()

    fun updateCustomer(
        customerId: Int,
        address: String,
        state: String,
        city: String,
        otherInfo: String?
    ) {
        viewModelScope.launch {
            repository.updateCustomer(customerId, address, state, city, otherInfo)
        }
    }

    val customerUpdateData: LiveData<ApiResponse<CustomerCreateData>> get() =
        repository.getCustomerUpdateData()

    fun deleteCustomer(customerId: Int) {
        viewModelScope.launch {
            repository.deleteCustomer(customerId)
        }
    }

    val customerDeleteData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.getCustomerDeleteData()

    fun getAllCustomers(status: String, sQuery: String?):
            Flow<PagingData<Customer>> {
        // cachedIn keeps loaded pages in viewModelScope so they survive configuration changes.
        // Each call builds a new cached flow, so callers should hold and collect one flow per
        // status and query pair.
        return repository.getAllCustomers(status, sQuery).cachedIn(viewModelScope)
    }

    fun getCustomer(id: Int) {
        viewModelScope.launch {
            repository.getCustomer(id)
        }
    }

    val customerData: LiveData<ApiResponse<CustomerData>> get() =
        repository.getCustomerData()

    fun submitAadhaarKyc(
        id: Int,
        aadhaarNo: String,
        frontImage: String,
        backImage: String
    ) {
        viewModelScope.launch {
            repository.submitAadhaarKyc(id, aadhaarNo, frontImage, backImage)
        }
    }

    val aadhaarKycData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.getAadhaarKycData()

    fun verifyAadhaarOtp(customerId: Int, otp: String) {
        viewModelScope.launch {
            repository.verifyAadhaarOtp(customerId, otp)
        }
    }

    val aadhaarOtpVerifyData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.getAadhaarOtpVerifyData()

    /**
     * This starts with no value, so observers receive nothing until shouldRefreshData(value) is
     * first called.
     */
    private val mutableShouldRefreshData = MutableLiveData<Boolean>()
    val shouldRefreshData: LiveData<Boolean>
        get() = mutableShouldRefreshData

    fun shouldRefreshData(value: Boolean) {
        // LiveData.setValue must run on the main thread, so calling this from a background
        // coroutine throws.
        mutableShouldRefreshData.value = value
    }

    fun submitPanKyc(id: Int, panCardNo: String, panCardImage: String) {
        viewModelScope.launch {
            repository.submitPanKyc(id, panCardNo, panCardImage)
        }
    }

    val panKycData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.getPanKycData()

    fun submitCustomerDocuments(
        id: Int,
        customerPhoto: String?,
        passbookPhoto: String?
    ) {
        viewModelScope.launch {
            repository.submitCustomerDocuments(id, customerPhoto, passbookPhoto)
        }
    }

    val customerDocumentsUploadData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.getCustomerDocumentsUploadData()

    /**
     * The status arrives later through customerApprovalStatusData, not as a return value.
     */
    fun getCustomerApprovalStatus(id: Int) {
        viewModelScope.launch {
            repository.getCustomerApprovalStatus(id)
        }
    }

    val customerApprovalStatusData: LiveData<ApiResponse<CustomerApprovalStatusData>> get() =
        repository.getCustomerApprovalStatusData()

    fun approveKyc(id: Int) {
        viewModelScope.launch {
            repository.approveKyc(id)
        }
    }

    /**
     * This follows the same action-then-observe pattern as the other KYC results.
     */
    val approveKycData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.getApproveKycData()
}
