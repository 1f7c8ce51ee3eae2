package com.pelnorix.retailer.models.device

/**
 * One location the device reported; map_link opens it in a maps app or browser.
 */
data class DeviceLocation(
    val latitude: Double,
    val location_name: String,
    val longitude: Double,
    val map_link: String,
    val recorded_time: String
)
