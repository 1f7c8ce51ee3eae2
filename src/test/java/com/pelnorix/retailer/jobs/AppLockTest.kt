package com.pelnorix.retailer.jobs

import com.android.pinlibrary.R as PinR
import com.android.pinlibrary.utils.preferences.PinCodeManager
import com.pelnorix.retailer.AppTest
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.MainActivity
import com.pelnorix.retailer.activities.auth.LoginActivity
import com.pelnorix.retailer.activities.user.SettingsActivity
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppLockTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)
    private fun shows(text: String) = assertTrue("'$text' in ${phone.texts()}", text in phone.texts())

    /** Presses the digits of [pin] on the PIN pad. */
    private fun Phone.pin(pin: String) = apply { pin.forEach { click(it.toString()) } }

    private fun settings(): Phone = signIn().apply { click("toolbar"); assertTrue(activity is SettingsActivity) }

    /** A retailer who set the PIN [pin] earlier starts the app again. */
    private fun restartLockedWith(pin: String): Phone {
        signIn()
        PinCodeManager(app).savePinCode(pin)
        UserDetails.isAppLockPinSet = true
        return phone.apply { launchLauncher() }
    }

    @Test
    fun `J50 turn on the app lock from Settings`() {
        settings().click("mSwitch")
        shows(str(PinR.string.pin_code_step_create))
        phone.pin("2580")
        shows(str(PinR.string.pin_code_step_enable_confirm))
        phone.pin("2580")
        assertEquals(str(R.string.app_lock_setup_completed), phone.toast())
        assertTrue(UserDetails.isAppLockPinSet && PinCodeManager(app).isPinCodeCorrect("2580"))
        assertFalse(str(PinR.string.pin_code_step_enable_confirm) in phone.texts())
    }

    @Test
    fun `J51 unlock the app with the PIN at start`() {
        restartLockedWith("1397")
        assertTrue(phone.activity is MainActivity)
        shows(str(PinR.string.pin_code_step_unlock))
        phone.pin("1397")
        assertFalse(str(PinR.string.pin_code_step_unlock) in phone.texts())
        assertTrue(phone.activity is MainActivity && UserDetails.isAppLockPinSet)
    }

    @Test
    fun `J52 turn off the app lock`() {
        signIn()
        UserDetails.isAppLockPinSet = true
        phone.click("toolbar").click("mSwitch")
        assertEquals(str(R.string.app_lock_removed_successfully), phone.toast())
        assertFalse(UserDetails.isAppLockPinSet)
    }

    @Test
    fun `creating the PIN with a different confirmation starts over`() {
        settings().click("mSwitch").pin("1111").pin("2222")
        shows(str(PinR.string.pin_codes_do_not_match))
        shows(str(PinR.string.pin_code_step_create))
        assertFalse(UserDetails.isAppLockPinSet)
        phone.pin("3333").pin("3333")
        assertTrue(UserDetails.isAppLockPinSet && PinCodeManager(app).isPinCodeCorrect("3333"))
    }

    @Test
    fun `a wrong PIN counts down, the right one resets, all attempts used up logs out`() {
        restartLockedWith("1397").pin("0000")
        shows(str(PinR.string.pin_code_attempts, 4))
        phone.pin("0001").pin("1397")
        assertTrue(phone.activity is MainActivity)
        phone.launchLauncher()
        repeat(4) { phone.pin("0000") }
        shows(str(PinR.string.pin_code_attempts, 1))
        phone.pin("0000")
        shows(str(R.string.too_many_attempts))
        phone.click(str(R.string.ok))
        assertTrue(phone.activity is LoginActivity)
        assertTrue(UserDetails.accessToken == null && !UserDetails.isAppLockPinSet)
    }

    @Test
    fun `forgot PIN asks, then logs out`() {
        restartLockedWith("1397").click(str(PinR.string.pin_code_forgot_text))
        shows(str(PinR.string.forgot_pin_instruction))
        phone.click(str(R.string.ok))
        assertTrue(phone.activity is LoginActivity)
        assertEquals(str(R.string.logged_out_successfully), phone.toast())
    }
}
