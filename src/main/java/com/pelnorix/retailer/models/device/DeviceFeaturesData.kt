package com.pelnorix.retailer.models.device

/**
 * Current feature states of a loan's device, one per toggle on the device options tab, and the
 * commands sent to it, newest as the server orders them.
 */
data class DeviceFeaturesData(
    val action: Any?,
    val `data`: Data,
    val message: String,
    val status: String
) {
    /**
     * Property names are the JSON keys as received. Renaming one breaks its mapping unless an
     * annotation supplies the key.
     */
    data class Data(
        val is_device_locked: Boolean,
        val is_location_on: Boolean,
        val is_wifi_on: Boolean,
        val is_network_on: Boolean,
        val is_outgoing_calls_disabled: Boolean,
        val is_social_apps_blocked: Boolean,
        val is_camera_disabled: Boolean,
        val is_usb_file_transfer_disabled: Boolean,
        val is_lock_on_sim_remove: Boolean,
        val is_factory_reset_disabled: Boolean,
        val commands_history: List<CommandHistory>
    )
}
