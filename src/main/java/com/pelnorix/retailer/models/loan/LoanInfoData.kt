package com.pelnorix.retailer.models.loan

/**
 * Unlike most sibling responses (MobileBrandsData aside), action is a nullable String, not Any.
 */
data class LoanInfoData(
    val action: String?,
    val `data`: Loan,
    val message: String,
    val status: String,
)
