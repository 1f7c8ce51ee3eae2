/*
 * Holds one city's id and name, linked to a state through its numeric state_id.
 */
package com.pelnorix.retailer.models.other.city

data class City(
    val id: Int,
    val name: String,
    val state_id: Int
)
