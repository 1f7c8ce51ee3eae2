/*
 * Response envelope listing mobile brands; only action may be null.
 */
package com.pelnorix.retailer.models.loan

data class MobileBrandsData(
    val action: String?,
    val data: List<MobileBrand>,
    val message: String,
    val status: String
)
