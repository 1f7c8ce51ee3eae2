package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.key_requests.KeyRequestsData
import com.pelnorix.retailer.models.key_requests.KeysHistoryData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KeyRequestsApiService {

    // Get Key Requests
    @GET("key-requests/get")
    suspend fun getKeyRequests(
        @Query("page") page: Int
    ): KeyRequestsData

    // Get Keys History
    @GET("key-requests/get-keys-history")
    suspend fun getKeysHistory(
        @Query("page") page: Int
    ): KeysHistoryData

    // Create New Key Request
    @POST("key-requests/create")
    suspend fun createNewRequest(
        @Query("keys") keys: String
    ): Response<BaseResponse>
}
