/*
 * Wraps a customer and cibil score, with flags for showing that score and an approve button.
 */
package com.pelnorix.retailer.models.customer

data class CustomerApprovalStatusData(
    val action: String?,
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val cibil_score: Int,
        val customer: Customer,
        val show_approve_btn: Boolean,
        val show_cibil_score: Boolean
    )
}
