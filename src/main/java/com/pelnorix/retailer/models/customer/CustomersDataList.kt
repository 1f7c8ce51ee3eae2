/*
 * Paged customer listing: data.data holds the current page's customers alongside current_page and
 * total_pages.
 */
package com.pelnorix.retailer.models.customer

data class CustomersDataList(
    val action: String?,
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val current_page: Int,
        val data: List<Customer>,
        val total_pages: Int
    )
}
