package com.pelnorix.retailer.models.device

/**
 * Envelope of the contact list call; the repository treats it as successful only when status
 * equals STATUS_SUCCESS.
 */
data class CustomerContactsData(
    val action: Any?,
    val `data`: List<CustomerContact>,
    val message: String,
    val status: String
)
