package com.pelnorix.retailer.network

/**
 * State of one API call as posted to LiveData: Loading, then Success with the parsed body or Error
 * with a message to show. data is null except on Success.
 */
sealed class ApiResponse<T>(val data: T? = null) {
    class Success<T>(data: T) : ApiResponse<T>(data)
    /**
     * Carries only a message to show; data stays null.
     */
    class Error<T>(val errorMessage: String) : ApiResponse<T>()
    class Loading<T> : ApiResponse<T>()
}
