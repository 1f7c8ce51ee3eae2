/*
 * Holds one customer's profile, KYC document references and status flags as a value type with
 * read-only properties that can be written with Java serialization.
 */
package com.pelnorix.retailer.models.customer

import java.io.Serializable

/**
 * Most yes/no fields are Int, while the enablement and mandatory fields are Boolean. The "N/A" and
 * false defaults apply only when an argument is omitted, so an explicit null stays null. Writing
 * an instance with Java serialization also needs CustomerStatus to be Serializable, or it throws
 * NotSerializableException.
 */
data class Customer(
    val aadhaar_card_back_photo: String?,
    val aadhaar_card_front_photo: String?,
    val aadhaar_number: String?,
    val active_loans: Int,
    val created_at: String,
    val customer_address: String? = "N/A",
    val customer_full_address: String? = "N/A",
    val customer_mobile: String,
    val customer_name: String,
    val customer_passbook_photo: String?,
    val customer_photo: String,
    val customer_status: CustomerStatus,
    val id: Int,
    val is_aadhaar_card_verified: Int,
    val is_active: Int,
    val is_deleted: Int,
    val is_kyc_rejected: Int,
    val is_kyc_verified: Int,
    val is_kyc_verified_by_retailer: Int,
    val is_pan_card_verified: Int,
    val kyc_reject_reason: String?,
    val kyc_verified_by_user: String?,
    val kyc_verified_time: String?,
    val other_info: String?,
    val pan_card_number: String?,
    val pan_card_photo: String?,
    val retailer_id: Int,
    val updated_at: String,
    val is_aadhaar_kyc_enabled: Boolean,
    val is_pan_kyc_enabled: Boolean,
    val is_loan_form_mandatory: Boolean = false,
    val is_digital_signature_enabled: Boolean = false,
    val is_kyc_mandatory: Boolean = false,
    val is_customer_deletable: Boolean? = false
): Serializable
