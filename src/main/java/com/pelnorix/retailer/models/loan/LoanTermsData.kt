/*
 * Models a status-and-message response whose data holds terms_and_conditions as one String.
 */
package com.pelnorix.retailer.models.loan

data class LoanTermsData(
    val action: Any,
    val `data`: Data,
    val message: String,
    val status: String,
) {
    data class Data(
        val terms_and_conditions: String,
    )
}
