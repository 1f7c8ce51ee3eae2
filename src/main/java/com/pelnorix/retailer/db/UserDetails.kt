/*
 * Persists the access token and app-lock PIN flag in a private preferences file, and signs out by
 * clearing both and opening the login screen. Before init runs, reads return null or false and
 * writes are silently dropped.
 */
package com.pelnorix.retailer.db

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.pelnorix.retailer.activities.auth.LoginActivity
import com.pelnorix.retailer.utils.showToast

object UserDetails {

    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    private const val USER_DATA = "user_data"
    private const val ACCESS_TOKEN = "access_token"
    private const val IS_APP_LOCK_PIN_SET = "is_app_lock_pin_set"

    fun init(context: Context) {
        preferences = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE)
        // One shared editor is reused; each setter commits at once, synchronously.
        editor = preferences!!.edit()
    }

    var isAppLockPinSet: Boolean
        get() = preferences?.getBoolean(IS_APP_LOCK_PIN_SET, false) ?: false
        set(value) {
            editor?.putBoolean(IS_APP_LOCK_PIN_SET, value)
            editor?.commit()
        }

    var accessToken: String?
        get() = preferences?.getString(ACCESS_TOKEN, null)
        set(accessToken) {
            editor?.putString(ACCESS_TOKEN, accessToken)
            editor?.commit()
        }

    fun logout(context: Context, msg: String) {
        // Writing null removes the stored token rather than saving an empty one.
        accessToken = null
        isAppLockPinSet = false
        if (msg.isNotBlank()) {
            // Ensure UI operations happen on the main thread
            Handler(Looper.getMainLooper()).post {
                context.showToast(msg)
            }
        }
        // NEW_TASK allows a non-activity context; CLEAR_TASK empties the back stack so Back cannot
        // reach signed-in screens.
        context.startActivity(Intent(context, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}
