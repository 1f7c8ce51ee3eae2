/*
 * Describes one key request: how many keys, who asked whom, its status and an optional rejection
 * reason.
 */
package com.pelnorix.retailer.models.key_requests

import com.pelnorix.retailer.enums.key_requests.KeyRequestStatus

data class KeyRequest(
    val created_at: String,
    val id: Int,
    val keys: Int,
    val readable_time: String,
    val reject_reason: String?,
    val requested_by_retailer_id: Int,
    val requested_by_user_id: Any,
    val requested_to_user_id: Int,
    val status: KeyRequestStatus,
    val updated_at: String
)
