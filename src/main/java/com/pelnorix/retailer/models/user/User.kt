/*
 * Holds one user account's record as read-only values: identity document numbers and photo
 * references, bank details, owner and shop contact and address data, timestamps and flags, which
 * are mostly Int with three Booleans.
 */
package com.pelnorix.retailer.models.user

/**
 * As a data class, equality, hashCode and copy cover every listed property. Nullable ones may be
 * null, and only is_frp_email_enabled among the Booleans may be null.
 */
data class User(
    val aadhaar_card_back_photo: String?,
    val aadhaar_card_front_photo: String?,
    val aadhaar_card_number: String?,
    val cibil_via_api: Int,
    val created_at: String,
    val email: String,
    val gstin: String?,
    val id: Int,
    val is_active: Int,
    val is_deleted: Int,
    val kya_via_api: Int,
    val kyc_approval_by_retailer: Int,
    val loan_application_approval_by_retailer: Int,
    val login_id: String,
    val online_customer_payment_enabled: Int,
    val owner_address: String,
    val owner_full_address: String,
    val bank_name: String?,
    val bank_account_number: String?,
    val bank_account_holder_name: String?,
    val ifsc_code: String?,
    val owner_city: String?,
    val owner_name: String,
    val owner_phone_number: String,
    val owner_photo: String,
    val owner_pincode: String?,
    val owner_state: String?,
    val pan_card_number: String?,
    val pan_card_photo: String?,
    val shop_address: String,
    val shop_full_address: String,
    val shop_city: String,
    val shop_name: String,
    val shop_phone_number: String,
    val shop_photo: String,
    val shop_pincode: String,
    val shop_state: String,
    val updated_at: String,
    val keys: String,
    val payment_qr_photo: String?,
    val is_payment_qr_updatable: Boolean,
    val is_frp_email_enabled: Boolean?
)
