/*
 * Carries a notification's title and description, which must be non-null; attach_image is the only
 * nullable field.
 */
package com.pelnorix.retailer.models.other.notification

data class SendNotificationBody(
    val title:String,
    val description:String,
    val attach_image:String?
)
