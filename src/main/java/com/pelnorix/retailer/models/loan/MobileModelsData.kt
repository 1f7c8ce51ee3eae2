/*
 * Response envelope listing mobile models; action is typed Any, not nullable.
 */
package com.pelnorix.retailer.models.loan

data class MobileModelsData(
    val action: Any,
    val data: List<MobileModel>,
    val message: String,
    val status: String
)
