/*
 * Models a paged response that holds one page of Loan entries, with current_page and total_pages.
 */
package com.pelnorix.retailer.models.loan

data class LoansData(
    val action: Any,
    val `data`: Data,
    val message: String,
    val status: String,
) {
    data class Data(
        val `data`: List<Loan>,
        val current_page: Int,
        val total_pages: Int,
    )
}
