/*
 * Response envelope whose data field is a list of ActiveDevice records.
 */
package com.pelnorix.retailer.models.user

data class ActiveDevicesData(
    val action: Any,
    val data: List<ActiveDevice>,
    val message: String,
    val status: String
)
