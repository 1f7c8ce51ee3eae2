/*
 * Three status values a key request can hold: Approved, Pending, Rejected.
 */
package com.pelnorix.retailer.enums.key_requests

enum class KeyRequestStatus {
  Approved, Pending, Rejected
}
