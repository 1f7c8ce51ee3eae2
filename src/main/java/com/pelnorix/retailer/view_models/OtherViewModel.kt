/*
 * Exposes support, feedback, videos, location, settings and notification calls to the UI, each as
 * a matching pair. The method launches the repository call in viewModelScope and returns nothing.
 * Its result shows up only through the paired LiveData getter, which reads the repository's
 * holder. These coroutines are cancelled when the ViewModel is cleared, so a call still running
 * then never delivers its result. Observers should therefore attach to the getter before calling
 * the method.
 */
package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.other.CustomerSupportData
import com.pelnorix.retailer.models.other.InstallationVideosData
import com.pelnorix.retailer.models.other.city.CitiesData
import com.pelnorix.retailer.models.other.notification.SendNotificationBody
import com.pelnorix.retailer.models.other.settings.SettingsData
import com.pelnorix.retailer.models.other.state.StatesData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.repo.OtherRepository
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OtherViewModel @Inject constructor(
    private val repository: OtherRepository
) : ViewModel() {

    /**
     * Nothing is stored here; each access returns whatever holder the repository exposes.
     */
    val customerSupportData: LiveData<ApiResponse<CustomerSupportData>> get() = repository.customerSupportData

    fun getCustomerSupport() {
        viewModelScope.launch {
            repository.getCustomerSupport()
        }
    }

    val feedbackSubmitData: LiveData<ApiResponse<BaseResponse>> get() = repository.feedbackSubmitData

    fun submitFeedback(feedback: String) {
        viewModelScope.launch {
            repository.submitFeedback(feedback)
        }
    }

    val installationVideosData: LiveData<ApiResponse<InstallationVideosData>> get() = repository.installationVideosData

    fun getInstallationVideos() {
        viewModelScope.launch {
            repository.getInstallationVideos()
        }
    }

    val statesData: LiveData<ApiResponse<StatesData>> get() = repository.statesData

    fun getStates() {
        viewModelScope.launch {
            repository.getStates()
        }
    }

    val citiesData: LiveData<ApiResponse<CitiesData>> get() = repository.citiesData

    /**
     * Results for every stateId are read through the same citiesData getter, so observers cannot
     * tell from the getter alone which state a result belongs to.
     */
    fun getCities(stateId: Int) {
        viewModelScope.launch {
            repository.getCities(stateId)
        }
    }

    val settingsData: LiveData<ApiResponse<SettingsData>> get() = repository.settingsData

    fun getSettings() {
        viewModelScope.launch {
            repository.getSettings()
        }
    }

    val sendNotificationData: LiveData<ApiResponse<BaseResponse>> get() = repository.sendNotificationData

    /**
     * The body is passed to the repository unchanged; the outcome is read from
     * sendNotificationData.
     */
    fun sendNotification(body: SendNotificationBody) {
        viewModelScope.launch {
            repository.sendNotification(body)
        }
    }

}
