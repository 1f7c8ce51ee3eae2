package com.android.pinlibrary.utils.preferences

import android.content.Context

/** The library's own preferences file, shared by PinCodeManager, AttemptCounter and SettingsManager. */
internal const val PIN_LIBRARY_PREFERENCES = "pin_library_preferences"

/**
 * Stores the PIN (as entered) and checks entries against it.
 */
class PinCodeManager(context: Context) {
    /**
     * Shares a file with AttemptCounter and SettingsManager, so the keys in all three must stay
     * distinct.
     */
    private val preferences = context.getSharedPreferences(PIN_LIBRARY_PREFERENCES, Context.MODE_PRIVATE)

    // Overwrites any PIN stored before.
    fun savePinCode(pin: String) = preferences.edit().putString(KEY_PIN_CODE, pin).apply()

    // False while no PIN is stored.
    fun isPinCodeCorrect(pin: String): Boolean = preferences.getString(KEY_PIN_CODE, null) == pin

    private companion object {
        /**
         * Renaming this key leaves any stored PIN under the old name, so checks fail until a new
         * PIN is saved.
         */
        const val KEY_PIN_CODE = "pin_code"
    }
}
