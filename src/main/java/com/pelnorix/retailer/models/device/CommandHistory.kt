package com.pelnorix.retailer.models.device

import com.pelnorix.retailer.enums.device.DeviceCommand

/**
 * One command sent to the device; is_executed is 1 once the device has run it.
 */
data class CommandHistory(
    val command: DeviceCommand,
    val command_date_time: String,
    val is_executed: Int
)
