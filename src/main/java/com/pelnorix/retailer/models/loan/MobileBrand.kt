/*
 * Models one brand entry with Int flags and untyped Any timestamps.
 */
package com.pelnorix.retailer.models.loan

data class MobileBrand(
    val created_at: Any,
    val id: Int,
    val is_active: Int,
    val is_deleted: Int,
    val name: String,
    val updated_at: Any,
)
