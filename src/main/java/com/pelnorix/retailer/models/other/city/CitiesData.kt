/*
 * Wraps a list of City entries with a status, a message and an untyped action value.
 */
package com.pelnorix.retailer.models.other.city

data class CitiesData(
    val action: Any,
    val `data`: List<City>,
    val message: String,
    val status: String
)
