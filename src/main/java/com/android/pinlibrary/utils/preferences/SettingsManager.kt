package com.android.pinlibrary.utils.preferences

import android.content.Context

/**
 * The library's stored settings. Biometric unlock is off until the flag is stored as true.
 */
class SettingsManager(context: Context) {
    private val preferences = context.getSharedPreferences(PIN_LIBRARY_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Reads false until a true value is stored under this key.
     */
    fun isBiometricEnabled(): Boolean = preferences.getBoolean(KEY_BIOMETRIC_ENABLED, false)

    private companion object {
        // Renaming the key turns biometric unlock off for settings already stored.
        const val KEY_BIOMETRIC_ENABLED = "biometric_enabled"
    }
}
