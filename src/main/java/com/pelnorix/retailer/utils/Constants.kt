/*
 * Holds compile-time strings shared across the app: endpoints, sign-in and push identifiers,
 * status strings, and the generic error text that ApiHelper and showErrorToast fall back to.
 */
package com.pelnorix.retailer.utils

object Constants {
    const val API_URL = "https://web.portal.example/api/v1/retailer/"
    const val BASE_URL = "https://web.portal.example"

    const val ACTION_VERIFY_AADHAAR = "verify_aadhaar"
    const val GOOGLE_WEB_CLIENT_ID =
        "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
    const val GOOGLE_TOKEN_NONCE = "sample_app_"
    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    const val CONSENT_FORM_DOWNLOAD_LINK = "$BASE_URL/download-consent-form"

    const val ERROR_MSG = "Something went wrong!"

    const val STATUS_SUCCESS = "success"
    const val STATUS_FAILED = "failed"
}
