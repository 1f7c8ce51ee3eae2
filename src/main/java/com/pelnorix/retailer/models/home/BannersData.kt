/*
 * Wraps a list of banners with the response status, message and untyped action.
 */
package com.pelnorix.retailer.models.home

data class BannersData(
    val action: Any,
    val data: List<Banner>,
    val message: String,
    val status: String
)
