/*
 * Wraps an injected API service so each server call reports its progress through its own LiveData
 * instead of returning a value. Each call posts Loading first, then exactly one Success or Error
 * to the matching private MutableLiveData, which callers observe through a read-only LiveData
 * property. An Error is chosen in one of three ways: a missing body gives ERROR_MSG, a body whose
 * status differs from STATUS_SUCCESS gives the server's message, and a thrown exception is turned
 * into text by ApiHelper. The calls share no state with each other, so they can run in any order.
 * sendNotification hands the same steps to ApiHelper.fetchData as lambdas.
 */
package com.pelnorix.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnorix.retailer.api.OtherApiService
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.other.CustomerSupportData
import com.pelnorix.retailer.models.other.InstallationVideosData
import com.pelnorix.retailer.models.other.city.CitiesData
import com.pelnorix.retailer.models.other.notification.SendNotificationBody
import com.pelnorix.retailer.models.other.settings.SettingsData
import com.pelnorix.retailer.models.other.state.StatesData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.ApiHelper
import com.pelnorix.retailer.utils.Constants.ERROR_MSG
import com.pelnorix.retailer.utils.Constants.STATUS_SUCCESS
import com.pelnorix.retailer.utils.toMultipartImageBody
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each instance keeps its own LiveData pairs, so observers only see results of calls made through
 * the same repository instance.
 */
class OtherRepository @Inject constructor(
    private val apiService: OtherApiService
) {
    /**
     * Only this class writes the mutable holder, and the public property beside it exposes it
     * read-only; every request below follows this pair pattern.
     */
    private val customerSupportLiveData = MutableLiveData<ApiResponse<CustomerSupportData>>()
    val customerSupportData: LiveData<ApiResponse<CustomerSupportData>> = customerSupportLiveData
    /**
     * postValue may be called from any thread and delivers on the main thread, but if Success
     * arrives before the Loading post is dispatched, observers may see only the final value.
     */
    suspend fun getCustomerSupport() {
        customerSupportLiveData.postValue(ApiResponse.Loading())
        try {
            // Users without an access token get the guest endpoint
            val response = if (UserDetails.accessToken.isNullOrBlank()) {
                apiService.getCustomerSupportGuest()
            } else {
                apiService.getCustomerSupport()
            }
            // Retrofit returns a null body for non-2xx HTTP responses or an empty payload, and
            // both fall through to the generic ERROR_MSG branch.
            val responseBody = response.body()
            if (responseBody != null) {
                // A 2xx reply can still carry a failure status, so the status field is checked
                // again here. For example, a status other than STATUS_SUCCESS with message "Not
                // allowed" posts Error("Not allowed").
                if (responseBody.status == STATUS_SUCCESS) {
                    // Success carries the whole response body, not just an inner data field.
                    customerSupportLiveData.postValue(
                        ApiResponse.Success(responseBody)
                    )
                } else {
                    customerSupportLiveData.postValue(
                        ApiResponse.Error(responseBody.message)
                    )
                }
            } else {
                customerSupportLiveData.postValue(
                    ApiResponse.Error(ERROR_MSG)
                )
            }
        } catch (e: Exception) {
            customerSupportLiveData.postValue(
                ApiResponse.Error(ApiHelper.handleRetrofitException(e))
            )
        }
    }

    private val feedbackSubmitLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val feedbackSubmitData: LiveData<ApiResponse<BaseResponse>> = feedbackSubmitLiveData
    /**
     * The feedback string is sent exactly as given; an empty or blank value is not checked here
     * and reaches the server unchanged.
     */
    suspend fun submitFeedback(feedback: String) {
        feedbackSubmitLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.submitFeedback(feedback)
            val responseBody = response.body()
            if (responseBody != null) {
                if (responseBody.status == STATUS_SUCCESS) {
                    feedbackSubmitLiveData.postValue(
                        ApiResponse.Success(responseBody)
                    )
                } else {
                    feedbackSubmitLiveData.postValue(
                        ApiResponse.Error(responseBody.message)
                    )
                }
            } else {
                feedbackSubmitLiveData.postValue(
                    ApiResponse.Error(ERROR_MSG)
                )
            }
        } catch (e: Exception) {
            feedbackSubmitLiveData.postValue(
                ApiResponse.Error(ApiHelper.handleRetrofitException(e))
            )
        }
    }

    private val installationVideosLiveData = MutableLiveData<ApiResponse<InstallationVideosData>>()
    val installationVideosData: LiveData<ApiResponse<InstallationVideosData>> =
        installationVideosLiveData
    /**
     * Takes no arguments and calls the same endpoint whether or not the user holds an access
     * token, unlike getCustomerSupport.
     */
    suspend fun getInstallationVideos() {
        installationVideosLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getInstallationVideos()
            val responseBody = response.body()
            if (responseBody != null) {
                if (responseBody.status == STATUS_SUCCESS) {
                    installationVideosLiveData.postValue(
                        ApiResponse.Success(responseBody)
                    )
                } else {
                    installationVideosLiveData.postValue(
                        ApiResponse.Error(responseBody.message)
                    )
                }
            } else {
                installationVideosLiveData.postValue(
                    ApiResponse.Error(ERROR_MSG)
                )
            }
        } catch (e: Exception) {
            installationVideosLiveData.postValue(
                ApiResponse.Error(ApiHelper.handleRetrofitException(e))
            )
        }
    }

    private val statesLiveData = MutableLiveData<ApiResponse<StatesData>>()
    val statesData: LiveData<ApiResponse<StatesData>> = statesLiveData
    /**
     * Usually called before getCities, since a city lookup needs a state id taken from this
     * result.
     */
    suspend fun getStates() {
        statesLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getStates()
            val responseBody = response.body()
            if (responseBody != null) {
                if (responseBody.status == STATUS_SUCCESS) {
                    statesLiveData.postValue(
                        ApiResponse.Success(responseBody)
                    )
                } else {
                    statesLiveData.postValue(
                        ApiResponse.Error(responseBody.message)
                    )
                }
            } else {
                statesLiveData.postValue(
                    ApiResponse.Error(ERROR_MSG)
                )
            }
        } catch (e: Exception) {
            statesLiveData.postValue(
                ApiResponse.Error(ApiHelper.handleRetrofitException(e))
            )
        }
    }

    private val citiesLiveData = MutableLiveData<ApiResponse<CitiesData>>()
    val citiesData: LiveData<ApiResponse<CitiesData>> = citiesLiveData
    /**
     * Overlapping calls for different state ids post into the same LiveData, so the value observed
     * last belongs to whichever response finished last, not whichever was requested last.
     */
    suspend fun getCities(stateId: Int) {
        citiesLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getCities(stateId)
            val responseBody = response.body()
            if (responseBody != null) {
                if (responseBody.status == STATUS_SUCCESS) {
                    citiesLiveData.postValue(
                        ApiResponse.Success(responseBody)
                    )
                } else {
                    citiesLiveData.postValue(
                        ApiResponse.Error(responseBody.message)
                    )
                }
            } else {
                citiesLiveData.postValue(
                    ApiResponse.Error(ERROR_MSG)
                )
            }
        } catch (e: Exception) {
            citiesLiveData.postValue(
                ApiResponse.Error(ApiHelper.handleRetrofitException(e))
            )
        }
    }

    private val settingsLiveData = MutableLiveData<ApiResponse<SettingsData>>()
    val settingsData: LiveData<ApiResponse<SettingsData>> = settingsLiveData
    /**
     * Same flow as the other fetches; the posted SettingsData replaces any earlier value, so
     * observers always see the latest attempt, including errors.
     */
    suspend fun getSettings() {
        settingsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getSettings()
            val responseBody = response.body()
            if (responseBody != null) {
                if (responseBody.status == STATUS_SUCCESS) {
                    settingsLiveData.postValue(
                        ApiResponse.Success(responseBody)
                    )
                } else {
                    settingsLiveData.postValue(
                        ApiResponse.Error(responseBody.message)
                    )
                }
            } else {
                settingsLiveData.postValue(
                    ApiResponse.Error(ERROR_MSG)
                )
            }
        } catch (e: Exception) {
            settingsLiveData.postValue(
                ApiResponse.Error(ApiHelper.handleRetrofitException(e))
            )
        }
    }

    private val sendNotificationLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val sendNotificationData: LiveData<ApiResponse<BaseResponse>> = sendNotificationLiveData
    /**
     * Leaves the Loading, error and exception handling to ApiHelper.fetchData, passing three
     * lambdas in order: the request, a success test and an error-message extractor.
     */
    suspend fun sendNotification(body: SendNotificationBody) {
        ApiHelper.fetchData(
            sendNotificationLiveData,
            {
                // Title and description go as plain multipart text parts. The image part is built
                // only when attach_image has text: "" or null makes takeUnless return null, so ?.
                // skips the conversion and null is passed for the image.
                apiService.sendNotification(
                    body.title.toRequestBody(),
                    body.description.toRequestBody(),
                    body.attach_image.takeUnless { it.isNullOrBlank() }
                        ?.toMultipartImageBody("attach_image")
                )
            }, {
                // Same rule as the hand-written methods: only a body whose status equals
                // STATUS_SUCCESS counts as success.
                it.status == STATUS_SUCCESS
            }, {
                // Gives the message that ApiHelper.fetchData posts as the Error when the success
                // test fails.
                it.message
            }
        )
    }
}
