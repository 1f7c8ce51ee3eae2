/*
 * Holds one installment record; amount and dates stay as plain strings, photo and transaction_id
 * accept any value, and remarks may be null.
 */
package com.pelnorix.retailer.models.loan.installments

data class LoanInstallment(
    val amount_paid: String,
    val created_at: String,
    val payment_date: String,
    val customer_loan_id: Int,
    val id: Int,
    val payment_method: String,
    val photo: Any,
    val remarks: String?,
    val transaction_id: Any,
    val updated_at: String,
)
