/*
 * One device record tied to a retailer through retailer_id, with an is_active flag.
 */
package com.pelnorix.retailer.models.user

data class ActiveDevice(
    val created_at: String,
    val device_id: String,
    val device_name: String,
    val id: Int,
    val ip_address: String,
    val is_active: Boolean,
    val retailer_id: Int,
    val updated_at: String
)
