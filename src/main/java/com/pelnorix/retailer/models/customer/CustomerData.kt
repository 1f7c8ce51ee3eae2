package com.pelnorix.retailer.models.customer

/**
 * Unlike the other responses, data is non-null here, so a missing customer payload fails parsing.
 */
data class CustomerData(
    val action: String?,
    val data: Customer,
    val message: String,
    val status: String
)
