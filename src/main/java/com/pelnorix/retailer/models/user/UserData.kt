/*
 * Wraps one User with the same status, message and action fields.
 */
package com.pelnorix.retailer.models.user

data class UserData(
    val action: String?,
    val `data`: User,
    val message: String,
    val status: String
)
