/*
 * Response envelope whose optional data carries only an integer customer_id.
 */
package com.pelnorix.retailer.models.customer

data class CustomerCreateData(
    val action: String?,
    val data: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val customer_id: Int
    )
}
