/*
 * Links screens to UserRepository. Each action method starts a coroutine in viewModelScope that
 * calls the repository method of the same name. Each LiveData property is a getter over the
 * repository field of the same name, so callers observe outcomes there rather than getting them
 * back. The class keeps no state of its own, calls return at once, and any coroutine still running
 * is cancelled when the ViewModel is cleared.
 */
package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.frp.FrpEmailData
import com.pelnorix.retailer.models.user.ActiveDevicesData
import com.pelnorix.retailer.models.user.DashboardData
import com.pelnorix.retailer.models.user.NotificationsData
import com.pelnorix.retailer.models.user.UserData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.repo.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository through the injected constructor.
 */
@HiltViewModel
class UserViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {

    /**
     * A custom getter, not a stored copy: each read returns whatever object the repository's
     * notificationsData holds at that moment.
     */
    val notificationsData: LiveData<ApiResponse<NotificationsData>>
        get() = repository.notificationsData

    /**
     * Nothing guards against repeat calls, so two quick calls start two concurrent repository
     * requests.
     */
    fun getNotifications() {
        viewModelScope.launch {
            repository.getNotifications()
        }
    }

    /**
     * No LiveData is paired with this call in this class, so callers get no result from it here.
     */
    fun markNotificationsRead() {
        viewModelScope.launch {
            repository.markNotificationsRead()
        }
    }

    val userData: LiveData<ApiResponse<UserData>>
        get() = repository.userData

    fun getProfile() {
        viewModelScope.launch {
            repository.getProfile()
        }
    }

    val activeDevicesData: LiveData<ApiResponse<ActiveDevicesData>>
        get() = repository.activeDevicesData

    fun getActiveDevices() {
        viewModelScope.launch {
            repository.getActiveDevices()
        }
    }

    val userUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.userUpdateData

    /**
     * The three image arguments are nullable and passed on unchanged, null included, while the
     * owner fields are required. Every argument is a String, so reordering on either side would
     * silently swap values rather than fail to compile.
     */
    fun updateProfile(
        paymentQrImage: String?,
        shopPhoto: String?,
        ownerPhoto: String?,
        ownerName: String,
        ownerPhoneNo: String,
        ownerAddress: String,
        ownerState: String,
        ownerCity: String,
        ownerPincode: String
    ) {
        viewModelScope.launch {
            repository.updateProfile(
                paymentQrImage,
                shopPhoto,
                ownerPhoto,
                ownerName,
                ownerPhoneNo,
                ownerAddress,
                ownerState,
                ownerCity,
                ownerPincode
            )
        }
    }

    val changePasswordData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.changePasswordData

    /**
     * All three strings are passed on unchanged; newPassword is not compared with
     * confirmNewPassword here.
     */
    fun changePassword(
        password: String,
        newPassword: String,
        confirmNewPassword: String
    ) {
        viewModelScope.launch {
            repository.changePassword(
                password,
                newPassword,
                confirmNewPassword
            )
        }
    }

    val dashboardData: LiveData<ApiResponse<DashboardData>>
        get() = repository.dashboardData

    fun getDashboardData() {
        viewModelScope.launch {
            repository.getDashboardData()
        }
    }

    val bankDetailsUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.bankDetailsUpdateData

    /**
     * No checks happen here; the bank values go straight to the repository in their declared
     * order.
     */
    fun updateBankDetails(
        bankName: String,
        bankAccountNo: String,
        bankAccountHolderName: String,
        ifscCode: String
    ) {
        viewModelScope.launch {
            repository.updateBankDetails(
                bankName,
                bankAccountNo,
                bankAccountHolderName,
                ifscCode
            )
        }
    }

    val documentsUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.documentsUpdateData

    /**
     * The three numbers are required, but the three photos may be null, and each is forwarded as
     * given.
     */
    fun updateDocuments(
        aadhaarCardNo: String,
        panNo: String,
        gstNo: String,
        aadhaarCardFrontPhoto: String?,
        aadhaarCardBackPhoto: String?,
        panPhoto: String?
    ) {
        viewModelScope.launch {
            repository.updateDocuments(
                aadhaarCardNo,
                panNo,
                gstNo,
                aadhaarCardFrontPhoto,
                aadhaarCardBackPhoto,
                panPhoto
            )
        }
    }

    val frpEmailData: LiveData<ApiResponse<FrpEmailData>>
        get() = repository.frpEmailData

    fun getFrpEmail() {
        viewModelScope.launch {
            repository.getFrpEmail()
        }
    }

    val frpEmailLinkData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.frpEmailLinkData

    /**
     * idToken reaches the repository untouched; the outcome is read from frpEmailLinkData.
     */
    fun linkFrpEmail(idToken: String) {
        viewModelScope.launch {
            repository.linkFrpEmail(idToken)
        }
    }

    val frpEmailUnlinkData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.frpEmailUnlinkData

    /**
     * The unlink outcome is exposed through frpEmailUnlinkData, a property separate from the link
     * result.
     */
    fun unlinkFrpEmail() {
        viewModelScope.launch {
            repository.unlinkFrpEmail()
        }
    }
}
