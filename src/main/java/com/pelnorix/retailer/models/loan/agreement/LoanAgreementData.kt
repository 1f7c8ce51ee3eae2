/*
 * Response envelope whose nested Data carries the loan agreement's download URL.
 */
package com.pelnorix.retailer.models.loan.agreement

data class LoanAgreementData(
    val action: Any,
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val download_url: String
    )
}
