/*
 * Plain record for one state, linked to its country through country_id.
 */
package com.pelnorix.retailer.models.other.state

data class State(
    val country_id: Int,
    val id: Int,
    val name: String
)
