package com.pelnorix.retailer.models.device

/**
 * A SIM number the device reported; recorded_time is kept as the server's text.
 */
data class CustomerPhoneNumber(
    val phone_number: String,
    val recorded_time: String,
    val sim_operator: String
)
