package com.pelnorix.retailer.models.device

/**
 * unlock_key may be null when the server could not issue a key.
 */
data class UnlockKeyData(
    val action: Any?,
    val `data`: Data,
    val message: String,
    val status: String
) {
    /**
     * unlock_key is nullable, so a successful envelope can still carry no key.
     */
    data class Data(
        val unlock_key: String?
    )
}
