/*
 * Supplies the app's Hilt singletons for network access: one OkHttpClient, one Retrofit built on
 * it with a customised Gson, and one instance of each API interface. Every service shares the same
 * client, so its interceptor and timeouts apply to all calls, and the same base URL. Dagger
 * resolves the chain in order: the interceptor into the client, the client into Retrofit, Retrofit
 * into each service.
 */
package com.pelnorix.retailer.di

import com.google.gson.GsonBuilder
import com.pelnorix.retailer.api.AuthApiService
import com.pelnorix.retailer.api.CustomerApiService
import com.pelnorix.retailer.api.DeviceApiService
import com.pelnorix.retailer.api.KeyRequestsApiService
import com.pelnorix.retailer.api.LoanApiService
import com.pelnorix.retailer.api.OtherApiService
import com.pelnorix.retailer.api.UserApiService
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.network.NetworkConnectionInterceptor
import com.pelnorix.retailer.utils.InstallationTypeDeserializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(networkConnectionInterceptor: NetworkConnectionInterceptor): OkHttpClient {
        // Read and write timeouts are raised to 60 seconds; the connect timeout keeps OkHttp's
        // default.
        return OkHttpClient.Builder()
            .addInterceptor(networkConnectionInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // InstallationType fields are parsed by InstallationTypeDeserializer instead of Gson's
        // default handling.
        val gson = GsonBuilder()
            .registerTypeAdapter(InstallationType::class.java, InstallationTypeDeserializer())
            .create()

        // Retrofit rejects a base URL that does not end in a slash, so any api.url override must
        // end with one too.
        return Retrofit.Builder()
            // The system property api.url lets a run point the app at another backend.
            .baseUrl(System.getProperty("api.url") ?: "https://portal.example/api/v1/retailer/")

            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    /**
     * Each service below is a Retrofit proxy created once; its endpoints resolve relative to the
     * base URL.
     */
    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService =
        retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideCustomerApiService(retrofit: Retrofit): CustomerApiService =
        retrofit.create(CustomerApiService::class.java)

    @Provides
    @Singleton
    fun provideLoanApiService(retrofit: Retrofit): LoanApiService =
        retrofit.create(LoanApiService::class.java)

    @Provides
    @Singleton
    fun provideOtherApiService(retrofit: Retrofit): OtherApiService =
        retrofit.create(OtherApiService::class.java)

    @Provides
    @Singleton
    fun provideUserApiService(retrofit: Retrofit): UserApiService =
        retrofit.create(UserApiService::class.java)

    @Provides
    @Singleton
    fun provideDeviceApiService(retrofit: Retrofit): DeviceApiService =
        retrofit.create(DeviceApiService::class.java)

    @Provides
    @Singleton
    fun provideKeyRequestsApiService(retrofit: Retrofit): KeyRequestsApiService =
        retrofit.create(KeyRequestsApiService::class.java)

}
