package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.repo.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Login and logout; each result arrives only through the matching repository LiveData.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    val loginData: LiveData<ApiResponse<BaseResponse>> get() = repository.loginData

    /**
     * Runs in viewModelScope, so clearing the ViewModel cancels a login still in flight.
     */
    fun login(loginId: String, password: String, deviceId: String) {
        viewModelScope.launch {
            repository.login(loginId, password, deviceId)
        }
    }

    val logoutData: LiveData<ApiResponse<BaseResponse>> get() = repository.logoutData

    /**
     * Cancelled with viewModelScope, like login; the result arrives only through logoutData.
     */
    fun logout(deviceId: String) {
        viewModelScope.launch {
            repository.logout(deviceId)
        }
    }
}
