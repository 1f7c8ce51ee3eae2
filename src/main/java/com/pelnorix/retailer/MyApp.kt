/*
 * Application entry point that runs once per process start: it forces the light theme, sets up the
 * stored user details, then starts the push SDK with the app's id.
 */
package com.pelnorix.retailer

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.utils.Constants
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Runs in Application.onCreate, before any activity is created, so screens can read
        // UserDetails from the start.
        UserDetails.init(this)

        OneSignal.initWithContext(this, Constants.ONESIGNAL_APP_ID)
    }
}
