package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApiService {

    @POST("auth/login")
    suspend fun login(
        @Query("login_id") loginId: String,
        @Query("password") password: String,
        @Query("device_id") deviceId: String,
        @Query("device_name") deviceName: String
    ): Response<BaseResponse>

    @POST("auth/logout")
    suspend fun logout(
        @Query("device_id") deviceId: String
    ): Response<BaseResponse>
}
