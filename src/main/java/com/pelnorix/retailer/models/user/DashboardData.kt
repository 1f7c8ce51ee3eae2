/*
 * Models a dashboard response: a status and message wrapper around Data, which holds banners, the
 * retailer User, device counts by state and optional white-label branding.
 */
package com.pelnorix.retailer.models.user

import com.pelnorix.retailer.models.home.Banner

data class DashboardData(
    val action: Any,
    val `data`: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val banners: List<Banner>,
        val retailer: User,
        val counts: Counts,
        val white_label_logo: String?,
        val white_label_name: String?,
        val is_notification_sending_enabled: Boolean
    )

    /**
     * Each Int counts the devices in one state.
     */
    data class Counts(
        val deactivated_devices: Int,
        val enrolled_devices: Int,
        val locked_devices: Int,
        val not_active_devices: Int,
        val active_devices: Int
    )
}
