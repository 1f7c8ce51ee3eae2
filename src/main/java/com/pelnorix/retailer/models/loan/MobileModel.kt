/*
 * Describes one mobile model, tied to its brand through mobile_brand_id.
 */
package com.pelnorix.retailer.models.loan

data class MobileModel(
    val created_at: Any,
    val id: Int,
    val is_active: Int,
    val is_deleted: Int,
    val mobile_brand_id: Int,
    val name: String,
    val updated_at: Any
)
