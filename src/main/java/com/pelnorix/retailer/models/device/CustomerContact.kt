package com.pelnorix.retailer.models.device

/**
 * One entry of the contact list returned for a loan's device.
 */
data class CustomerContact(
    val name: String,
    val phone_number: String
)
