/*
 * Next EMI color, count and date as strings; implements java.io.Serializable.
 */
package com.pelnorix.retailer.models.loan

import java.io.Serializable

data class NextEmiStatus(
    val color: String,
    val count: String,
    val date: String
):Serializable
