/*
 * Response envelope whose optional data pairs an access token with a retailer id.
 */
package com.pelnorix.retailer.models

data class BaseResponse(
    val action: String?,
    val data: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val access_token: String,
        val retailer_id: String
    )
}
