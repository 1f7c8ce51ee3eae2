/*
 * Wraps the loan endpoints of LoanApiService for the UI layer. Each suspend method posts Loading
 * to its own MutableLiveData, makes one service call, and then posts Success with the response
 * body or Error with a message, which observers read through a read-only LiveData getter. Each
 * kind of operation has its own slot, so different calls never overwrite each other, but two calls
 * of the same kind share a slot and the last value posted wins. A body counts as success only when
 * its status equals STATUS_SUCCESS; a missing body and any thrown exception both end as Error.
 * Loan lists take a separate path, a Paging flow built on LoansPagingSource, and the approve,
 * reject and agreement slots can be reset to null once a screen has handled them.
 */
package com.pelnorix.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.galnero.ipo.paging.PagingUtil
import com.pelnorix.retailer.api.LoanApiService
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
import com.pelnorix.retailer.paging.loan.LoansPagingSource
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
 * Built by the injector with a single LoanApiService, which every network call in the class goes
 * through; apart from it, the class holds only the live data slots and the latest paging source.
 */
class LoanRepository @Inject constructor(
    private val apiService: LoanApiService
) {
    /**
     * Set each time the pager's factory in getLoans creates a source, so it always refers to the
     * latest generation; it stays null until a flow from getLoans is first collected.
     */
    private var loansPagingSource: LoansPagingSource? = null
    // MobileBrandsData
    private val mobileBrandsLiveData = MutableLiveData<ApiResponse<MobileBrandsData>>()
    /**
     * Typed as LiveData so observers cannot post to it; the getter returns the same backing
     * instance on every read.
     */
    val mobileBrandsData: LiveData<ApiResponse<MobileBrandsData>>
        get() = mobileBrandsLiveData

    /**
     * Loading is posted first so an observer can show progress. postValue hands values to the main
     * thread and keeps only the latest pending one, so a fast reply can replace Loading before it
     * is delivered, and observers should not depend on seeing Loading.
     */
    suspend fun getMobileBrands() {
        mobileBrandsLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getMobileBrands()
            // Retrofit's body() is null for a non-2xx response or an empty body, and that case
            // falls through to the ERROR_MSG branch below.
            val body = response.body()

            if (body != null) {
                // A parsed body can still report failure: a reply whose status is not
                // STATUS_SUCCESS and whose message is "Invalid brand" posts Error("Invalid brand")
                // instead of Success.
                if (body.status == STATUS_SUCCESS) {
                    mobileBrandsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    mobileBrandsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                mobileBrandsLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            // Network, parsing and file errors all end here, and the observer receives whatever
            // ApiHelper.handleRetrofitException derives from the exception as the error.
            mobileBrandsLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // MobileModelsData
    private val mobileModelsLiveData = MutableLiveData<ApiResponse<MobileModelsData>>()
    val mobileModelsData: LiveData<ApiResponse<MobileModelsData>>
        get() = mobileModelsLiveData

    /**
     * Every brand's reply lands in the one models slot, so choosing a second brand replaces the
     * first brand's list. If replies arrive out of order, the one posted last is what observers
     * keep.
     */
    suspend fun getMobileModels(brandId: Int) {
        mobileModelsLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getMobileModels(brandId)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    mobileModelsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    mobileModelsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                mobileModelsLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            mobileModelsLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // LoanCreateData
    private val loanCreateLiveData = MutableLiveData<ApiResponse<LoanCreateData>>()
    val loanCreateData: LiveData<ApiResponse<LoanCreateData>> get() = loanCreateLiveData

    /**
     * Serves both creating and editing a loan: isEditing selects createLoan or updateLoan on the
     * service, and both replies go to loanCreateLiveData. Prices, fees, rates and counts are
     * forwarded as strings without parsing or checking, so formatting is up to the caller and the
     * server.
     */
    suspend fun createLoan(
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
        loanCreateLiveData.postValue(ApiResponse.Loading())

        try {
            val retailerDigitalSignMultiPart = if (retailerDigitalSignature != null) {
                val file = File(retailerDigitalSignature)
                MultipartBody.Part.createFormData("retailer_digital_signature", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            } else {
                null
            }

            // Built the same way as the retailer part, under the field customer_digital_signature.
            val customerDigitalSignMultiPart = if (customerDigitalSignature != null) {
                val file = File(customerDigitalSignature)
                MultipartBody.Part.createFormData("customer_digital_signature", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            } else {
                null
            }

            // The service receives the enum's value, not the enum constant.
            val installationTypeReq = installationType.value

            val response = if (!isEditing) {
                // Only the create call wraps customerId as a text/plain RequestBody and takes the
                // two signature parts.
                apiService.createLoan(
                    customerId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    installationTypeReq,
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
                    retailerDigitalSignMultiPart,
                    customerDigitalSignMultiPart,
                    emiStartDate,
                    autoLockDevice
                )
            } else {
                // The update call identifies the loan by loanId and does not take customerId or
                // the signature parts.
                apiService.updateLoan(
                    loanId!!,
                    installationTypeReq,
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
                    emiStartDate,
                    autoLockDevice
                )
            }

            // Both branches yield the same response type, so one status check below serves both
            // create and update.
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    loanCreateLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanCreateLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanCreateLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            loanCreateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Each call builds a new Pager, so a change of status, customer, query or installation type
     * needs a new call and gives a separate flow. Paging invokes the factory again on every
     * refresh or invalidation, and each time it creates a new LoansPagingSource with the same
     * captured filters. Null filters are passed to the source as they are.
     */
    fun getLoans(status: String, customerId: Int? = null, sQuery: String?, installationType: InstallationType? = null): Flow<PagingData<Loan>> {
        return Pager(
            config = PagingUtil.pagingConfig,
            pagingSourceFactory = {
                LoansPagingSource(apiService, status, customerId, sQuery, installationType).also { loansPagingSource = it }
            }
        ).flow
    }

    // LoanInfoData
    private val loanInfoLiveData = MutableLiveData<ApiResponse<LoanInfoData>>()
    val loanInfoData: LiveData<ApiResponse<LoanInfoData>> get() = loanInfoLiveData

    /**
     * Same Loading, Success and Error sequence as the other fetches, for one loan id; a later call
     * for another loan replaces this slot's value.
     */
    suspend fun getLoanInfo(loanId: Int) {
        loanInfoLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getLoanInfo(loanId)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    loanInfoLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanInfoLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanInfoLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            loanInfoLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // InstallmentCreate
    private val installmentCreateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val installmentCreateData: LiveData<ApiResponse<BaseResponse>>
        get() = installmentCreateLiveData

    /**
     * The fields are passed on unchanged; nothing here checks for empty strings.
     */
    suspend fun createInstallment(loanId: Int, paymentDate: String, paymentMethod: String, remarks: String?) {
        // The installment result has its own slot, so it does not disturb the loan info or
        // installment list shown on the same screen.
        installmentCreateLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.createInstallment(loanId, paymentDate, paymentMethod, remarks)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    installmentCreateLiveData.postValue(ApiResponse.Success(body))
                } else {
                    installmentCreateLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                installmentCreateLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            installmentCreateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // LoanApproveData
    private val loanApproveLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanApproveData: LiveData<ApiResponse<BaseResponse>> get() = loanApproveLiveData

    /**
     * The result stays in loanApproveLiveData, and is replayed to any new observer, until
     * clearLoanApproveData posts null.
     */
    suspend fun approveLoan(loanId: Int) {
        loanApproveLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.approveLoan(loanId)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    loanApproveLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanApproveLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanApproveLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            loanApproveLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Posting null marks the approval as handled, so a re-attached observer receives null instead
     * of the old Success or Error. Observers of loanApproveData must therefore accept null.
     */
    fun clearLoanApproveData() {
        loanApproveLiveData.postValue(null)
    }

    // LoanRejectData
    private val loanRejectLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanRejectData: LiveData<ApiResponse<BaseResponse>> get() = loanRejectLiveData

    /**
     * The reason is forwarded unchanged, and the outcome stays in loanRejectLiveData until
     * clearLoanRejectData runs.
     */
    suspend fun rejectLoan(loanId: Int, reason: String) {
        loanRejectLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.rejectLoan(loanId, reason)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    loanRejectLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanRejectLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanRejectLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            loanRejectLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Same reset as clearLoanApproveData, for the reject slot; observers of loanRejectData must
     * accept null.
     */
    fun clearLoanRejectData() {
        loanRejectLiveData.postValue(null)
    }

    // LoanInstallmentsData
    private val loanInstallmentsLiveData = MutableLiveData<ApiResponse<LoanInstallmentsData>>()
    val loanInstallmentsData: LiveData<ApiResponse<LoanInstallmentsData>> get() = loanInstallmentsLiveData

    /**
     * The fetched schedule lands in its own slot, separate from createInstallment's result, so
     * recording a payment does not refresh this list unless the caller fetches it again.
     */
    suspend fun getLoanInstallments(loanId: Int) {
        loanInstallmentsLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getLoanInstallments(loanId)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    loanInstallmentsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanInstallmentsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanInstallmentsLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            loanInstallmentsLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // ForecloseLoanData
    private val forecloseLoanLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val forecloseLoanData: LiveData<ApiResponse<BaseResponse>> get() = forecloseLoanLiveData

    /**
     * The password is passed only to the service call and is never stored in any field of this
     * class. remarks may be null and is forwarded as is.
     */
    suspend fun forecloseLoan(loanId: Int, paymentMethod: String, remarks: String?, password: String) {
        forecloseLoanLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.forecloseLoan(loanId, paymentMethod, remarks, password)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    forecloseLoanLiveData.postValue(ApiResponse.Success(body))
                } else {
                    forecloseLoanLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                forecloseLoanLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            forecloseLoanLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // LoanTermsData
    private val loanTermsLiveData = MutableLiveData<ApiResponse<LoanTermsData>>()
    val loanTermsData: LiveData<ApiResponse<LoanTermsData>> get() = loanTermsLiveData

    /**
     * Takes no arguments, so repeated calls just refresh the same slot with the latest terms.
     */
    suspend fun getTermsConditions() {
        loanTermsLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getTermsConditions()
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    loanTermsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanTermsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanTermsLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            loanTermsLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // UploadLoanBill
    private val uploadLoanBillLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val uploadLoanBillData: LiveData<ApiResponse<BaseResponse>> get() = uploadLoanBillLiveData

    suspend fun uploadLoanBill(loanId: Int, file: String?) {
        uploadLoanBillLiveData.postValue(ApiResponse.Loading())

        try {
            val billFile = File(file)
            val multiPartBody = MultipartBody.Part.createFormData("file", billFile.name, billFile.asRequestBody("image/*".toMediaTypeOrNull()))

            val response = apiService.uploadLoanBill(loanId, multiPartBody)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    uploadLoanBillLiveData.postValue(ApiResponse.Success(body))
                } else {
                    uploadLoanBillLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                uploadLoanBillLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            uploadLoanBillLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // LoanAgreementData
    private val loanAgreementLiveData = MutableLiveData<ApiResponse<LoanAgreementData>>()
    val loanAgreementData: LiveData<ApiResponse<LoanAgreementData>> get() = loanAgreementLiveData

    /**
     * Passes the live data, the service call, the success test and the message getter to
     * ApiHelper.fetchData instead of writing the branches inline. The success test is the same
     * STATUS_SUCCESS comparison used by the other methods.
     */
    suspend fun downloadLoanAgreement(loanId: Int) {
        ApiHelper.fetchData(loanAgreementLiveData, { apiService.downloadLoanAgreement(loanId) }, isSuccess = { it.status == STATUS_SUCCESS }, getMessage = { it.message })
    }

    /** Posting null drops a handled download result so it is not replayed to a new observer. */
    fun clearLoanAgreementData() {
        loanAgreementLiveData.postValue(null)
    }
}
