package com.pelnorix.retailer.models.customer

/**
 * data is declared non-null, but Gson does not enforce Kotlin nullability: a response without a
 * customer payload parses with data null and fails only when data is used.
 */
data class CustomerData(
    val action: String?,
    val data: Customer,
    val message: String,
    val status: String
)
