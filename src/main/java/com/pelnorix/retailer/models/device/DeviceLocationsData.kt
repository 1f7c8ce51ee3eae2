package com.pelnorix.retailer.models.device

/**
 * Envelope of the locations call; data keeps the order the server sends.
 */
data class DeviceLocationsData(
    val action: Any?,
    val `data`: List<DeviceLocation>,
    val message: String,
    val status: String
)
