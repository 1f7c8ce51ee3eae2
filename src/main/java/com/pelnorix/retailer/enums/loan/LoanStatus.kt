/*
 * Four status values a loan can hold: Pending, Active, Closed, Rejected.
 */
package com.pelnorix.retailer.enums.loan

enum class LoanStatus {
  Pending, Active, Closed, Rejected
}
