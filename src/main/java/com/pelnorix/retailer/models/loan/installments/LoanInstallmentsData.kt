/*
 * Wraps a list of LoanInstallment records with a status, a message and an untyped action field.
 */
package com.pelnorix.retailer.models.loan.installments

data class LoanInstallmentsData(
    val action: Any,
    val data: List<LoanInstallment>,
    val message: String,
    val status: String,
)
