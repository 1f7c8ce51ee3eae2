/*
 * Wraps one Data record of support contact details together with a status, a message and an
 * untyped action field.
 */
package com.pelnorix.retailer.models.other

data class CustomerSupportData(
    val action: Any,
    val data: Data,
    val message: String,
    val status: String,
) {
    /**
     * Each of the four phone numbers may be null and has its own non-null WhatsApp flag; email and
     * website may be null, and timing may not.
     */
    data class Data(
        val created_at: Any,
        val email: String?,
        val id: Int,
        val is_phone_number_1_on_whatsapp: Boolean,
        val is_phone_number_2_on_whatsapp: Boolean,
        val is_phone_number_3_on_whatsapp: Boolean,
        val is_phone_number_4_on_whatsapp: Boolean,
        val phone_number_1: String?,
        val phone_number_2: String?,
        val phone_number_3: String?,
        val phone_number_4: String?,
        val timing: String,
        val updated_at: Any,
        val website: String?,
    )
}
