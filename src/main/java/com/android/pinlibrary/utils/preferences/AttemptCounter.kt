package com.android.pinlibrary.utils.preferences

import android.content.Context

/**
 * One stored count of the wrong PIN entries left, shared by every scenario. It starts at
 * MAX_ATTEMPTS and does not go below 0.
 */
class AttemptCounter(context: Context) {
    private val preferences = context.getSharedPreferences(PIN_LIBRARY_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Returns MAX_ATTEMPTS until a count has been stored.
     */
    val attempts: Int
        get() = preferences.getInt(KEY_ATTEMPTS, MAX_ATTEMPTS)

    /**
     * Reads and then writes, so the count stops at 0. apply updates the in-memory value at once
     * and writes to disk in the background.
     */
    fun decrementAttempts() = preferences.edit().putInt(KEY_ATTEMPTS, maxOf(attempts - 1, 0)).apply()

    fun resetAttempts() = preferences.edit().putInt(KEY_ATTEMPTS, MAX_ATTEMPTS).apply()

    private companion object {
        const val KEY_ATTEMPTS = "attempts"
        const val MAX_ATTEMPTS = 5
    }
}
