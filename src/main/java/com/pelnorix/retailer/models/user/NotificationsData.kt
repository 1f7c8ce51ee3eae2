/*
 * Wraps a list of Notification records with status, message and action.
 */
package com.pelnorix.retailer.models.user

data class NotificationsData(
    val action: String?,
    val data: List<Notification>,
    val message: String,
    val status: String
)
