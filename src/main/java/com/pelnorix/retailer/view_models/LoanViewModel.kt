/*
 * Connects the loan screens to LoanRepository. Each request method starts a coroutine in
 * viewModelScope and passes its arguments to the repository unchanged. Its result reaches the UI
 * only through the matching LiveData property, which is read from the repository on every access.
 * A screen should therefore observe the property before calling the method, and any request still
 * running is cancelled when the ViewModel is cleared. Paged loan lists come back as a Flow
 * instead, and a single Boolean flag is the only state this class holds itself.
 */
package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.loan.Loan
import com.pelnorix.retailer.models.loan.LoanCreateData
import com.pelnorix.retailer.models.loan.LoanInfoData
import com.pelnorix.retailer.models.loan.LoanTermsData
import com.pelnorix.retailer.models.loan.MobileBrandsData
import com.pelnorix.retailer.models.loan.MobileModelsData
import com.pelnorix.retailer.models.loan.agreement.LoanAgreementData
import com.pelnorix.retailer.models.loan.installments.LoanInstallmentsData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.repo.LoanRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class LoanViewModel @Inject constructor(
    private val repository: LoanRepository
) : ViewModel() {

    /**
     * This is a getter, not a stored field, so each read returns repository.mobileBrandsData
     * itself. Observers are attached directly to the repository's LiveData, and the ViewModel
     * keeps no copy of the result.
     */
    val mobileBrandsData: LiveData<ApiResponse<MobileBrandsData>> get() =
        repository.mobileBrandsData

    /**
     * Nothing is returned; observe mobileBrandsData for the outcome.
     */
    fun getMobileBrands() {
        viewModelScope.launch {
            repository.getMobileBrands()
        }
    }

    val mobileModelsData: LiveData<ApiResponse<MobileModelsData>> get() =
        repository.mobileModelsData

    /**
     * Models are fetched for one brand at a time; the result replaces what mobileModelsData
     * last held.
     */
    fun getMobileModels(brandId: Int) {
        viewModelScope.launch {
            repository.getMobileModels(brandId)
        }
    }

    val loanCreateData: LiveData<ApiResponse<LoanCreateData>> get() =
        repository.loanCreateData

    /**
     * Every amount, the IMEI numbers and the frequency arrive as strings and are forwarded without
     * parsing or checks. isEditing and loanId are passed along as they stand, and a call that
     * omits loanId sends null.
     */
    fun createLoan(
        customerId: Int,
        installationType: InstallationType,
        mobileBrand: String,
        mobileModel: String,
        mobilePrice: String,
        processingFees: String,
        interestRate: String,
        downPayment: String,
        imeiNumber1: String,
        imeiNumber2: String,
        loanAmount: String,
        description: String,
        installments: String,
        frequency: String,
        financier: String?,
        retailerDigitalSignature: String?,
        customerDigitalSignature: String?,
        emiStartDate: String?,
        autoLockDevice: Boolean,
        isEditing: Boolean,
        loanId: Int? = null
    ) {
        // The launch returns at once, so createLoan finishes before the request does. The outcome
        // appears only later, in loanCreateData.
        viewModelScope.launch {
            repository.createLoan(
                customerId,
                installationType,
                mobileBrand,
                mobileModel,
                mobilePrice,
                processingFees,
                interestRate,
                downPayment,
                imeiNumber1,
                imeiNumber2,
                loanAmount,
                description,
                installments,
                frequency,
                financier,
                retailerDigitalSignature,
                customerDigitalSignature,
                emiStartDate,
                autoLockDevice,
                isEditing,
                loanId
            )
        }
    }

    /**
     * Each call builds a new paging Flow. cachedIn keeps the loaded pages in viewModelScope, so a
     * collector that subscribes again to the same Flow gets the cached pages without a reload.
     * Calling getLoans again with the same filters starts a separate stream. status must be given
     * and sQuery must be passed, though it may be null.
     */
    fun getLoans(
        status: String,
        customerId: Int? = null,
        sQuery: String?,
        installationType: InstallationType? = null
    ): Flow<PagingData<Loan>> {
        return repository.getLoans(status, customerId, sQuery, installationType)
            .cachedIn(viewModelScope)
    }

    val loanInfoData: LiveData<ApiResponse<LoanInfoData>> get() = repository.loanInfoData

    fun getLoanInfo(loanId: Int) {
        viewModelScope.launch {
            repository.getLoanInfo(loanId)
        }
    }

    val installmentCreateData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.installmentCreateData

    fun createInstallment(
        loanId: Int,
        paymentDate: String,
        paymentMethod: String,
        remarks: String?
    ) {
        viewModelScope.launch {
            repository.createInstallment(loanId, paymentDate, paymentMethod, remarks)
        }
    }

    val loanApproveData: LiveData<ApiResponse<BaseResponse>> get() = repository.loanApproveData

    fun approveLoan(loanId: Int) {
        viewModelScope.launch {
            repository.approveLoan(loanId)
        }
    }

    /**
     * Unlike the request methods, this runs directly on the calling thread rather than in a
     * coroutine.
     */
    fun clearLoanApproveData() = repository.clearLoanApproveData()

    val loanRejectData: LiveData<ApiResponse<BaseResponse>> get() = repository.loanRejectData

    fun rejectLoan(loanId: Int, reason: String) {
        viewModelScope.launch {
            repository.rejectLoan(loanId, reason)
        }
    }

    fun clearLoanRejectData() = repository.clearLoanRejectData()

    /**
     * This flag lives in the ViewModel, unlike the repository-backed results. It has no value
     * until shouldRefreshLoanInfoData(Boolean) is first called, so observers receive nothing
     * before then.
     */
    private val mutableShouldRefreshLoanInfoData = MutableLiveData<Boolean>()
    val shouldRefreshLoanInfoData: LiveData<Boolean> get() = mutableShouldRefreshLoanInfoData

    /**
     * Assigning value uses LiveData.setValue, which must run on the main thread.
     */
    fun shouldRefreshLoanInfoData(value: Boolean) {
        mutableShouldRefreshLoanInfoData.value = value
    }

    val loanInstallmentsData: LiveData<ApiResponse<LoanInstallmentsData>> get() =
        repository.loanInstallmentsData

    fun getLoanInstallments(loanId: Int) {
        viewModelScope.launch {
            repository.getLoanInstallments(loanId)
        }
    }

    val forecloseLoanData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.forecloseLoanData

    /**
     * The password is handed straight to the repository together with the payment details; this
     * class does not store it.
     */
    fun forecloseLoan(
        loanId: Int,
        paymentMethod: String,
        remarks: String?,
        password: String
    ) {
        viewModelScope.launch {
            repository.forecloseLoan(loanId, paymentMethod, remarks, password)
        }
    }

    val loanTermsData: LiveData<ApiResponse<LoanTermsData>> get() = repository.loanTermsData

    fun getTermsConditions() {
        viewModelScope.launch {
            repository.getTermsConditions()
        }
    }

    val uploadLoanBillData: LiveData<ApiResponse<BaseResponse>> get() =
        repository.uploadLoanBillData

    fun uploadLoanBill(
        loanId: Int,
        file: String
    ) {
        viewModelScope.launch {
            repository.uploadLoanBill(loanId, file)
        }
    }

    val loanAgreementData: LiveData<ApiResponse<LoanAgreementData>> get() =
        repository.loanAgreementData

    /**
     * Observe loanAgreementData for the download result.
     */
    fun downloadLoanAgreement(loanId: Int) {
        viewModelScope.launch {
            repository.downloadLoanAgreement(loanId)
        }
    }

    /**
     * Like the other clear methods, this resets loanAgreementData through the repository
     * synchronously, without launching a coroutine.
     */
    fun clearLoanAgreementData() = repository.clearLoanAgreementData()

}
