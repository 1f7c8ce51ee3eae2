package com.pelnorix.retailer.api

import com.pelnorix.retailer.models.BaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApiService {

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(
        @Field("login_id") loginId: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("device_name") deviceName: String
    ): Response<BaseResponse>

    @POST("auth/logout")
    suspend fun logout(
        @Query("device_id") deviceId: String
    ): Response<BaseResponse>
}
