/*
 * Models a status-and-message response that carries one page of KeysHistory entries and a total
 * count.
 */
package com.pelnorix.retailer.models.key_requests

data class KeysHistoryData(
    val action: Any,
    val `data`: Data,
    val message: String,
    val status: String,
) {
    data class Data(
        val current_page: Int,
        val `data`: List<KeysHistory>,
        val total: Int,
    )
}
