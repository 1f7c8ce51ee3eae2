/*
 * Holds one loan as an immutable value: its amounts, dates and rate, the linked customer and
 * device, approval and collection flags, status and next installment state. Money amounts and
 * dates are strings, so any arithmetic or date comparison must parse them first.
 */
package com.pelnorix.retailer.models.loan

import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.enums.loan.LoanStatus
import com.pelnorix.retailer.models.customer.Customer
import java.io.Serializable

/**
 * As a data class, equality, hashCode, toString and copy use every constructor property, including
 * the nested customer. Java serialization only succeeds if every non-null value reached through
 * these fields is itself serializable, including whatever the Any-typed fields hold.
 */
data class Loan(
	val agreement_url : Any,
	val created_at : String,
	val customer : Customer,
	val customer_id : Int,
	val description : String?,
	val down_payment : String,
	val emi_amount : String,
	val emi_end_date : String,
	val emi_start_date : String,
	val frequency_of_collection : String,
	val financier : String?,
	val id : Int,
	val imei_number_1 : String,
	val imei_number_2 : String,
	val installments : Int,
	val installments_paid : Int,
	val is_loan_approved_by_retailer : Int,
	val interest_rate : Double,
	val loan_amount : String,
	val loan_approved_by_user : Any,
	val loan_approved_time : Any,
	val mobile_brand : String,
	val mobile_model : String,
	val mobile_price : String,
	val processing_fees : String,
	val paid_amount: String,
	val left_amount: String,
	val reject_reason : String?,
	val status : LoanStatus,
	val show_loan_approval_btn: Boolean,
	val is_payment_collection_enabled : Boolean,
	val is_customer_app_activated : Boolean?,
	val retailer_digital_signature : String?,
	val customer_digital_signature : String?,
	val updated_at : String,
	val next_emi_status : NextEmiStatus?,
	val is_device_locked : Boolean,
	val is_full_loan: Boolean,
	val autolock_device : Boolean,
	val installation_on: InstallationType,
	val loan_bill : String?,
	val customer_device_phone_number : String?,
	val customer_device_brand : String?,
	val customer_device_model : String?,
	val customer_device_android_version : String?

): Serializable
