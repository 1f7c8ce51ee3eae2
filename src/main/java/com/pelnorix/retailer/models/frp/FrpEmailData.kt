package com.pelnorix.retailer.models.frp

/**
 * data is null while no FRP email is linked. updated_at is only used as an image cache key.
 */
data class FrpEmailData(
    val action: Any?,
    val `data`: Data?,
    val message: String,
    val status: String
) {
    /**
     * updated_at is Any, so whatever JSON type the server sends still parses.
     */
    data class Data(
        val account_email: String,
        val account_name: String,
        val account_picture: String?,
        val updated_at: Any
    )
}
