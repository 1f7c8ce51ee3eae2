/*
 * One notification record, where title, image and action_url may be null and customer_id and
 * updated_at are untyped.
 */
package com.pelnorix.retailer.models.user

data class Notification(
    val action_url: String?,
    val created_at: String,
    val customer_id: Any,
    val description: String,
    val id: Int,
    val image: String?,
    val is_active: Int,
    val is_readed: Boolean,
    val retailer_id: Int,
    val title: String?,
    val updated_at: Any
)
