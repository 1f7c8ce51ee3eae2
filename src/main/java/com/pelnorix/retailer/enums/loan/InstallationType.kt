/*
 * Installation types, each tied to a label string; fromValue maps a label back to its constant and
 * throws on unknown text.
 */
package com.pelnorix.retailer.enums.loan

enum class InstallationType(val value: String) {
    NEW_DEVICE(value = "New Device"),
    OLD_DEVICE(value = "Old Device");

    companion object {
        fun fromValue(value: String): InstallationType =
            entries.find { it.value == value } ?: throw IllegalArgumentException("Unknown InstallationType: $value")
    }
}
