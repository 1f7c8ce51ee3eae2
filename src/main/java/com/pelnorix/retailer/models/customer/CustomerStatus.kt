/*
 * Serializable triple of a status type, a color string and its display text.
 */
package com.pelnorix.retailer.models.customer

import com.pelnorix.retailer.enums.customer.CustomerStatusType
import java.io.Serializable

data class CustomerStatus(val color: String, val display: String, val status: CustomerStatusType) : Serializable{

}
