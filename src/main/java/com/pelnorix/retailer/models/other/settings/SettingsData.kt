/*
 * Response envelope whose data is one Settings record holding two QR strings and an id.
 */
package com.pelnorix.retailer.models.other.settings

data class SettingsData(
    val action: String?,
    val data: Settings,
    val message: String,
    val status: String
) {
    data class Settings(
        val customer_app_qr: String,
        val customer_running_app_qr: String,
        val id: Int
    )
}
