/*
 * Wraps one page of key requests with the response status and message.
 */
package com.pelnorix.retailer.models.key_requests

data class KeyRequestsData(
    val action: Any,
    val data: Data,
    val message: String,
    val status: String
) {
    /**
     * Gives the current page number, the total page count and that page's requests.
     */
    data class Data(
        val current_page: Int,
        val data: List<KeyRequest>,
        val total_pages: Int
    )
}
