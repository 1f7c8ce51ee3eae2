/*
 * Runs a Retrofit call in a coroutine and reports it through a MutableLiveData of ApiResponse:
 * Loading first, then Success or Error. fetchData picks the outcome from the response body and the
 * caller's checks, and handleRetrofitException turns thrown exceptions into the Error text.
 */
package com.pelnorix.retailer.utils

import androidx.lifecycle.MutableLiveData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.network.NoInternetException
import com.pelnorix.retailer.utils.Constants.ERROR_MSG
import kotlinx.coroutines.CancellationException
import retrofit2.Response

object ApiHelper {

    /**
     * Only a NoInternetException passes its own message through; every other exception becomes the
     * shared generic message.
     */
    fun handleRetrofitException(e: Exception): String =
        if (e is NoInternetException) e.message!! else ERROR_MSG

    /**
     * The same flow for callers that pass the LiveData as the first argument.
     */
    @JvmName("fetchDataInto")
    suspend fun <T> fetchData(
        liveData: MutableLiveData<ApiResponse<T>>,
        getResponse: suspend () -> Response<T>,
        isSuccess: (T) -> Boolean,
        getMessage: (T) -> String,
        onSuccess: ((T) -> Unit)? = null
    ) = liveData.fetchData(getResponse, isSuccess, getMessage, onSuccess)

    suspend fun <T> MutableLiveData<ApiResponse<T>>.fetchData(
        apiCall: suspend () -> Response<T>,
        isSuccess: (T) -> Boolean,
        errorMessage: (T) -> String,
        onSuccess: ((T) -> Unit)? = null
    ) {
        // postValue keeps only the latest value posted before the main thread runs it, so
        // observers of a fast call may never see Loading.
        postValue(ApiResponse.Loading())
        try {
            val response = apiCall()
            val body = response.body()
            if (body != null) {
                if (isSuccess(body)) {
                    onSuccess?.invoke(body)
                    postValue(ApiResponse.Success(body))
                } else {
                    postValue(ApiResponse.Error(errorMessage(body)))
                }
            } else {
                postValue(ApiResponse.Error(ERROR_MSG))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            postValue(ApiResponse.Error(handleRetrofitException(e)))
        }
    }

}
