/*
 * Holds one home-screen banner: image, optional action URL, active flag, timestamps.
 */
package com.pelnorix.retailer.models.home

data class Banner(
    val action_url: String?,
    val created_at: String,
    val id: Int,
    val image: String,
    val is_active: Int,
    val updated_at: String
)
