/*
 * Wraps UserApiService calls for notifications, profile, devices, password, dashboard, bank,
 * document and Frp email operations, and publishes each outcome to a LiveData stream owned by this
 * repository. Each operation pairs a private MutableLiveData with a read-only LiveData getter, so
 * callers launch the suspend method and then observe the getter instead of reading a return value.
 * Most methods follow one path: post Loading and await the service call. They then post Success
 * when the body's status equals STATUS_SUCCESS, Error with the body's message otherwise,
 * Error(ERROR_MSG) when the body is null, and an Error built by ApiHelper.handleRetrofitException
 * when the call throws. The three Frp methods hand the same status and message rules to
 * ApiHelper.fetchData instead, and markNotificationsRead publishes nothing.
 */
package com.pelnorix.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelnorix.retailer.api.UserApiService
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.frp.FrpEmailData
import com.pelnorix.retailer.models.user.ActiveDevicesData
import com.pelnorix.retailer.models.user.DashboardData
import com.pelnorix.retailer.models.user.NotificationsData
import com.pelnorix.retailer.models.user.UserData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.ApiHelper
import com.pelnorix.retailer.utils.Constants.ERROR_MSG
import com.pelnorix.retailer.utils.Constants.STATUS_SUCCESS
import com.pelnorix.retailer.utils.toMultipartImageBody

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each stream is instance state, so every observer of this instance shares the results, and a
 * repeated call to the same method overwrites the previous result on that stream.
 */
class UserRepository @Inject constructor(
    private val apiService: UserApiService
) {
    /**
     * Backing stream for getNotifications; only this class posts to it, and notificationsData
     * returns the same object typed as read-only LiveData.
     */
    private val _notificationsLiveData = MutableLiveData<ApiResponse<NotificationsData>>()
    val notificationsData: LiveData<ApiResponse<NotificationsData>>
        get() = _notificationsLiveData

    suspend fun getNotifications() {
        // postValue hands the value to the main thread, and if Success or Error is posted before
        // that happens, observers may see only the later value, so Loading is not guaranteed to be
        // delivered.
        _notificationsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getNotifications()
            // Retrofit's body() is null for a non-2xx reply, so an HTTP error falls to the elvis
            // branch and posts ERROR_MSG rather than server text. For example, a 500 gives
            // Error(ERROR_MSG), while a 200 whose status differs from STATUS_SUCCESS gives
            // Error(data.message).
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _notificationsLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _notificationsLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _notificationsLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            // Network failures and other exceptions thrown by the call land here, with the message
            // text produced by ApiHelper.handleRetrofitException.
            _notificationsLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * No Loading or result is posted and any exception is caught and dropped, so a caller cannot
     * tell from this method whether anything changed; getNotifications must be called again to see
     * the effect.
     */
    suspend fun markNotificationsRead() {
        try {
            apiService.markNotificationsRead()
        } catch (_: Exception) {
        }
    }

    private val _userLiveData = MutableLiveData<ApiResponse<UserData>>()
    val userData: LiveData<ApiResponse<UserData>>
        get() = _userLiveData

    /**
     * Same Loading, Success or Error sequence as getNotifications, posted to _userLiveData; the
     * profile is read from userData once a Success arrives.
     */
    suspend fun getProfile() {
        _userLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getProfile()
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _userLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _userLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _userLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            _userLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    private val _activeDevicesLiveData = MutableLiveData<ApiResponse<ActiveDevicesData>>()
    val activeDevicesData: LiveData<ApiResponse<ActiveDevicesData>>
        get() = _activeDevicesLiveData

    /**
     * Each post replaces the stream's value, so a failed refresh replaces an earlier Success
     * holding the device list with an Error.
     */
    suspend fun getActiveDevices() {
        _activeDevicesLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getActiveDevices()
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _activeDevicesLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _activeDevicesLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _activeDevicesLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            _activeDevicesLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    private val _userUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val userUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = _userUpdateLiveData

    suspend fun updateProfile(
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
        _userUpdateLiveData.postValue(ApiResponse.Loading())
        try {
            // Photo arguments are nullable path strings; a null photo gives a null part, and only
            // non-null ones go through toMultipartImageBody under the form names shown.
            val paymentQrPart = paymentQrImage?.toMultipartImageBody("payment_qr_photo")
            val shopPhotoPart = shopPhoto?.toMultipartImageBody("shop_photo")
            val ownerPhotoPart = ownerPhoto?.toMultipartImageBody("owner_photo")

            // ownerName is wrapped as a text/plain request body while the other owner fields go as
            // raw strings, so their encoding is set by the UserApiService declaration.
            val response = apiService.updateProfile(
                paymentQrPhoto = paymentQrPart,
                shopPhoto = shopPhotoPart,
                ownerPhoto = ownerPhotoPart,
                ownerName = ownerName.toRequestBody("text/plain".toMediaTypeOrNull()),
                ownerPhoneNo = ownerPhoneNo,
                ownerAddress = ownerAddress,
                ownerState = ownerState,
                ownerCity = ownerCity,
                ownerPincode = ownerPincode
            )
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _userUpdateLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _userUpdateLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _userUpdateLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            // Any exception thrown while building the image parts is caught here too, because
            // those calls sit inside the try, so it ends as an Error on userUpdateData.
            _userUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    private val _changePasswordLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val changePasswordData: LiveData<ApiResponse<BaseResponse>>
        get() = _changePasswordLiveData

    /**
     * All three password fields are forwarded as given, so any checks such as
     * matching confirmation rely on the caller or the server.
     */
    suspend fun changePassword(password: String, newPassword: String, confirmNewPassword: String) {
        // The password strings are only passed to the service and are not kept in any field of
        // this class.
        _changePasswordLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.changePassword(
                password = password,
                newPassword = newPassword,
                confirmNewPassword = confirmNewPassword
            )
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _changePasswordLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _changePasswordLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _changePasswordLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            _changePasswordLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    private val _dashboardLiveData = MutableLiveData<ApiResponse<DashboardData>>()
    val dashboardData: LiveData<ApiResponse<DashboardData>>
        get() = _dashboardLiveData

    suspend fun getDashboardData() {
        _dashboardLiveData.postValue(ApiResponse.Loading())
        try {
            // Dashboard results go only to _dashboardLiveData, so a dashboard Error does not touch
            // the profile or notification streams.
            val response = apiService.getDashboardData()
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _dashboardLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _dashboardLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _dashboardLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            _dashboardLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // Bank Details Update
    private val _bankDetailsUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val bankDetailsUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = _bankDetailsUpdateLiveData

    /**
     * Every bank field is passed straight through; this method does no check on
     * account number or IFSC format.
     */
    suspend fun updateBankDetails(
        bankName: String,
        bankAccountNo: String,
        bankAccountHolderName: String,
        ifscCode: String
    ) {
        _bankDetailsUpdateLiveData.postValue(ApiResponse.Loading())
        try {
            // Arguments go by position and are all Strings, so a change to the parameter order in
            // UserApiService would still compile but send values under the wrong fields.
            val response = apiService.updateBankDetails(
                bankName, bankAccountNo, bankAccountHolderName, ifscCode
            )
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _bankDetailsUpdateLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _bankDetailsUpdateLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _bankDetailsUpdateLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            _bankDetailsUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    // Documents Update
    private val _documentsUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val documentsUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = _documentsUpdateLiveData

    suspend fun updateDocuments(
        aadhaarCardNo: String,
        panNo: String,
        gstNo: String,
        aadhaarCardFrontPhoto: String?,
        aadhaarCardBackPhoto: String?,
        panPhoto: String?
    ) {
        _documentsUpdateLiveData.postValue(ApiResponse.Loading())
        try {
            // takeIf drops blank paths, so null, "" or "  " all give a null part and no File is
            // made. For example, "/storage/a/front.jpg" becomes a part named
            // aadhaar_card_front_photo with filename front.jpg.
            val frontPart = aadhaarCardFrontPhoto?.takeIf { it.isNotBlank() }?.let {
                val file = File(it)
                // asRequestBody reads the file only when the request body is written, so a missing
                // file surfaces as an exception from the service call and ends in the catch below.
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("aadhaar_card_front_photo", file.name, requestFile)
            }
            // Same blank check as the front photo; each image is handled on its own, so any subset
            // of the three can be sent.
            val backPart = aadhaarCardBackPhoto?.takeIf { it.isNotBlank() }?.let {
                val file = File(it)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("aadhaar_card_back_photo", file.name, requestFile)
            }
            val panPart = panPhoto?.takeIf { it.isNotBlank() }?.let {
                val file = File(it)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("pan_card_photo", file.name, requestFile)
            }
            // aadhaarCardNo is non-null and always sent as a text/plain body, while panNo and
            // gstNo go as plain query strings.
            val response = apiService.updateDocuments(
                aadhaarCardNo.toRequestBody("text/plain".toMediaTypeOrNull()),
                panNo, gstNo, frontPart, backPart, panPart
            )
            response.body()?.let { data ->
                if (data.status == STATUS_SUCCESS) {
                    _documentsUpdateLiveData.postValue(ApiResponse.Success(data))
                } else {
                    _documentsUpdateLiveData.postValue(ApiResponse.Error(data.message))
                }
            } ?: _documentsUpdateLiveData.postValue(ApiResponse.Error(ERROR_MSG))
        } catch (e: Exception) {
            _documentsUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Backing stream for getFrpEmail; it is written only through ApiHelper.fetchData, which
     * receives this MutableLiveData directly.
     */
    private val _frpEmailLiveData = MutableLiveData<ApiResponse<FrpEmailData>>()
    val frpEmailData: LiveData<ApiResponse<FrpEmailData>>
        get() = _frpEmailLiveData

    /**
     * The request, the STATUS_SUCCESS test and the message extractor are passed as lambdas, so
     * what is posted for a null body or an exception is decided inside fetchData, not in this
     * class.
     */
    suspend fun getFrpEmail() {
        ApiHelper.fetchData(
            liveData = _frpEmailLiveData,
            getResponse = { apiService.getFrpEmail() },
            isSuccess = { it.status == STATUS_SUCCESS },
            getMessage = { it.message }
        )
    }

    private val _frpEmailLinkLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val frpEmailLinkData: LiveData<ApiResponse<BaseResponse>>
        get() = _frpEmailLinkLiveData

    /**
     * idToken is forwarded unchanged; no check is made before the request.
     */
    suspend fun linkFrpEmail(idToken: String) {
        // The request lambda captures idToken, and the same success and message rules as
        // getFrpEmail apply.
        ApiHelper.fetchData(
            liveData = _frpEmailLinkLiveData,
            getResponse = { apiService.linkFrpEmail(idToken) },
            isSuccess = { it.status == STATUS_SUCCESS },
            getMessage = { it.message }
        )
    }

    private val _frpEmailUnlinkLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val frpEmailUnlinkData: LiveData<ApiResponse<BaseResponse>>
        get() = _frpEmailUnlinkLiveData

    /**
     * Unlink reports through frpEmailUnlinkData, separate from the link stream, so an observer of
     * both can tell which action produced a result.
     */
    suspend fun unlinkFrpEmail() {
        ApiHelper.fetchData(
            liveData = _frpEmailUnlinkLiveData,
            getResponse = { apiService.unlinkFrpEmail() },
            isSuccess = { it.status == STATUS_SUCCESS },
            getMessage = { it.message }
        )
    }
}
