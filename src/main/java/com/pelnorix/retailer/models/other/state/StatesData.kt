/*
 * Response envelope whose data field is a list of State records.
 */
package com.pelnorix.retailer.models.other.state

data class StatesData(
    val action: Any,
    val data: List<State>,
    val message: String,
    val status: String
)
