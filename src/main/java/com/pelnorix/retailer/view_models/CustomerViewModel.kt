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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Each action launches a repository call and returns at once. Results are read from the matching
 * repository LiveData through the get*Data methods, so observe those before triggering the action.
 */
class CustomerViewModel @Inject constructor(private val repository: CustomerRepository) : ViewModel() {

    /**
     * isEditing and customerId are passed through unchanged. Both create and edit results arrive
     * on getCustomerCreateData.
     */
    fun createCustomer(
        name: String,
        mobileNo: String,
        customerPhoto: String?,
        isEditing: Boolean,
        customerId: Int
    ) {
        // All launches here run in viewModelScope, so unfinished requests are cancelled when this
        // ViewModel is cleared.
        viewModelScope.launch {
            repository.createCustomer(name, mobileNo, customerPhoto, isEditing, customerId)
        }
    }

    fun getCustomerCreateData(): LiveData<ApiResponse<CustomerCreateData>> =
        repository.customerCreateData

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

    fun getCustomerUpdateData(): LiveData<ApiResponse<CustomerCreateData>> =
        repository.customerUpdateData

    fun deleteCustomer(customerId: Int) {
        viewModelScope.launch {
            repository.deleteCustomer(customerId)
        }
    }

    fun getCustomerDeleteData(): LiveData<ApiResponse<BaseResponse>> =
        repository.customerDeleteData

    fun getAllCustomers(status: String, sQuery: String?):
            Flow<PagingData<Customer>> {
        // cachedIn keeps loaded pages in viewModelScope so they survive configuration changes.
        // Each call builds a new cached flow, so call this once per status and query pair instead
        // of on every recomposition or rebind.
        return repository.getAllCustomers(status, sQuery).cachedIn(viewModelScope)
    }

    fun getCustomer(id: Int) {
        viewModelScope.launch {
            repository.getCustomer(id)
        }
    }

    fun getCustomerData(): LiveData<ApiResponse<CustomerData>> =
        repository.customerData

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

    fun getAadhaarKycData(): LiveData<ApiResponse<BaseResponse>> =
        repository.aadhaarKycData

    /**
     * The verification outcome arrives on getAadhaarOtpVerifyData, which is separate from the
     * submit result on getAadhaarKycData.
     */
    fun verifyAadhaarOtp(customerId: Int, otp: String) {
        viewModelScope.launch {
            repository.verifyAadhaarOtp(customerId, otp)
        }
    }

    fun getAadhaarOtpVerifyData(): LiveData<ApiResponse<BaseResponse>> =
        repository.aadhaarOtpVerifyData

    /**
     * No initial value is set, so observers receive nothing until shouldRefreshData is first
     * called.
     */
    private val mutableShouldRefreshData = MutableLiveData<Boolean>()
    val shouldRefreshData: LiveData<Boolean>
        get() = mutableShouldRefreshData

    fun shouldRefreshData(value: Boolean) {
        // Setting value directly must happen on the main thread. Calling this from a background
        // thread throws.
        mutableShouldRefreshData.value = value
    }

    fun submitPanKyc(id: Int, panCardNo: String, panCardImage: String) {
        viewModelScope.launch {
            repository.submitPanKyc(id, panCardNo, panCardImage)
        }
    }

    fun getPanKycData(): LiveData<ApiResponse<BaseResponse>> =
        repository.panKycData

    fun submitCustomerDocuments(
        id: Int,
        customerPhoto: String?,
        passbookPhoto: String?
    ) {
        viewModelScope.launch {
            repository.submitCustomerDocuments(id, customerPhoto, passbookPhoto)
        }
    }

    fun getCustomerDocumentsUploadData(): LiveData<ApiResponse<BaseResponse>> =
        repository.customerDocumentsUploadData

    fun getCustomerApprovalStatus(id: Int) {
        viewModelScope.launch {
            repository.getCustomerApprovalStatus(id)
        }
    }

    fun getCustomerApprovalStatusData(): LiveData<ApiResponse<CustomerApprovalStatusData>> =
        repository.customerApprovalStatusData

    fun approveKyc(id: Int) {
        viewModelScope.launch {
            repository.approveKyc(id)
        }
    }

    fun getApproveKycData(): LiveData<ApiResponse<BaseResponse>> =
        repository.approveKycData
}
