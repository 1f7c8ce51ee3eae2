/*
 * Models a loan-creation response whose data, holding the new loan_id, may be null.
 */
package com.pelnorix.retailer.models.loan

data class LoanCreateData(
    val action: Any,
    val `data`: Data?,
    val message: String,
    val status: String,
) {
    data class Data(
        val loan_id: Int,
    )
}
