package com.pelnorix.retailer.models.device

/**
 * Envelope of the SIM numbers call; data holds every number the device reported.
 */
data class CustomerPhoneNumbersData(
    val action: Any?,
    val `data`: List<CustomerPhoneNumber>,
    val message: String,
    val status: String
)
