package com.pelnorix.retailer.models.device

/**
 * Sent as the JSON body of the bulk lock and bulk unlock calls; lock is true for lock, false for
 * unlock.
 */
data class BulkLockRequest(
    val loan_ids: List<Int>,
    val lock: Boolean
)
