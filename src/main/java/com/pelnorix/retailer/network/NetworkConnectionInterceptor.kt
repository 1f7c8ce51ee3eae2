package com.pelnorix.retailer.network

import android.content.Context
import android.net.ConnectivityManager
import com.pelnorix.retailer.db.UserDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Fails fast with NoInternetException when the device has no connection, and sends the access
 * token stored at login as a Bearer header (none while logged out).
 */
class NetworkConnectionInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before the request is built, so nothing is sent while offline.
        if (!isConnected()) throw NoInternetException("No internet connection!")
        val request = chain.request().newBuilder()
        // A null or blank token adds no header, so calls made while logged out go without
        // Authorization.
        UserDetails.accessToken?.takeIf { it.isNotBlank() }?.let { request.header("Authorization", "Bearer $it") }
        return chain.proceed(request.build())
    }

    /**
     * A null activeNetworkInfo means there is no network at all, which counts as offline.
     */
    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
