/*
 * Records one key transaction: key count, type string, and raw and formatted creation times.
 */
package com.pelnorix.retailer.models.key_requests

data class KeysHistory(
    val created_at: String,
    val formatted_created_at: String,
    val id: Int,
    val keys: Int,
    val transaction_type: String
)
