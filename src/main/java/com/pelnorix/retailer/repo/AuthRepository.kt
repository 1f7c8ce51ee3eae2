/*
 * Runs the login and logout calls and reports each through its own LiveData stream. Each suspend
 * method posts Loading and awaits the call. It then posts Success with the body when the status
 * equals STATUS_SUCCESS, or Error with the body's message for any other status. A missing body
 * posts Error with ERROR_MSG, and a thrown exception posts Error with ApiHelper's text.
 */
package com.pelnorix.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelnorix.retailer.api.AuthApiService
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.ApiHelper
import com.pelnorix.retailer.utils.Constants.ERROR_MSG
import com.pelnorix.retailer.utils.Constants.STATUS_SUCCESS
import com.pelnorix.retailer.utils.deviceName

import javax.inject.Inject

import retrofit2.Response

class AuthRepository @Inject constructor(
    private val apiService: AuthApiService
) {

    /**
     * Only loginData exposes this stream, so outside code can observe it but not post to it.
     */
    private val loginLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loginData: LiveData<ApiResponse<BaseResponse>>
        get() = loginLiveData

    suspend fun login(loginId: String, password: String, deviceId: String) {
        // postValue lets this run off the main thread, but observers may miss Loading if the
        // result is posted before Loading is delivered.
        loginLiveData.postValue(ApiResponse.Loading())
        try {
            val response: Response<BaseResponse> =
                apiService.login(loginId, password, deviceId, deviceName())

            val body = response.body()
            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    loginLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loginLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                // Retrofit leaves the body null on a non-2xx HTTP code, so such responses get this
                // generic message.
                loginLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            loginLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Kept apart from the login stream, so the two results never overwrite each other.
     */
    private val logoutLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val logoutData: LiveData<ApiResponse<BaseResponse>>
        get() = logoutLiveData

    suspend fun logout(deviceId: String) {
        logoutLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.logout(deviceId)
            val body = response.body()

            if (body != null) {
                if (body.status == STATUS_SUCCESS) {
                    logoutLiveData.postValue(ApiResponse.Success(body))
                } else {
                    logoutLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                logoutLiveData.postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: Exception) {
            logoutLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }
}
