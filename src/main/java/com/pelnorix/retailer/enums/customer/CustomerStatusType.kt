/*
 * Fixed set of status values a customer record can hold.
 */
package com.pelnorix.retailer.enums.customer

enum class CustomerStatusType {
  PENDING_AADHAAR_KYC, PENDING_PAN_KYC, PENDING_APPROVAL, PENDING_DOCUMENT_UPLOAD, REJECTED, ACTIVE, UPDATE_ADDRESS
}
