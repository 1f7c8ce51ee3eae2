/*
 * Holds three process-wide loan flags that start false each launch.
 */
package com.pelnorix.retailer.db

object SessionData {
    var isLoanFormMandatory: Boolean     = false
    var isDigitalSignatureEnabled: Boolean  = false
    var showCreateLoanFormOnApprove: Boolean = false
}
