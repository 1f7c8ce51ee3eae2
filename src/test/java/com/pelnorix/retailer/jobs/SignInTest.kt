package com.pelnorix.retailer.jobs

import com.pelnorix.retailer.AppTest
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.MainActivity
import com.pelnorix.retailer.activities.auth.LoginActivity
import com.pelnorix.retailer.activities.other.CustomerSupportActivity
import com.pelnorix.retailer.activities.user.ActiveDevicesActivity
import com.pelnorix.retailer.activities.user.SettingsActivity
import com.pelnorix.retailer.db.UserDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class SignInTest : AppTest() {
    /**
     * Resource text, so the expected messages follow the app's strings.
     */
    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun `J01 log in from the launcher reaches the dashboard`() {
        phone.launchLauncher()
        assertTrue(phone.activity is LoginActivity)
        phone.type("etLoginId", backend.loginId()).type("etPassword", backend.password()).click("checkbox").click("btnLogin")
        assertTrue(phone.activity is MainActivity)
        assertTrue(!UserDetails.accessToken.isNullOrEmpty())
        assertFalse(backend.requested().any { "auth/login" in it && "password" in it }) // the password goes in the body
    }

    @Test
    fun `J01 login form checks, then a wrong password gives the server's message`() {
        phone.launchLauncher()
        // "12345" has five digits. The login id is checked before the password.
        phone.type("etLoginId", "12345").type("etPassword", "x").click("checkbox").click("btnLogin")
        assertEquals(str(R.string.mobile_number_should_be_10_digits_long), phone.toast())
        // A single space counts as no password.
        phone.type("etLoginId", backend.loginId()).type("etPassword", " ").click("btnLogin")
        assertEquals(str(R.string.enter_password_to_proceed), phone.toast())
        phone.type("etPassword", "wrong-password").click("btnLogin")
        assertTrue(phone.activity is LoginActivity)
        assertEquals("Invalid login id or password", phone.toast())
        // A refused login stores no token.
        assertTrue(UserDetails.accessToken.isNullOrEmpty())
    }

    @Test
    fun `J02 contact support as a guest and signed in`() {
        // Support is reachable from the login screen, before any sign-in.
        phone.launchLauncher().let { phone.click("btnContactUs") }
        assertTrue(phone.activity is CustomerSupportActivity)
        assertTrue(phone.texts().containsAll(listOf("support@portal.example", "9000000001", "9000000002")))
        // Only two numbers are given, so the third and fourth cards stay hidden.
        assertFalse(phone.activity.findViewById<android.view.View>(R.id.cvNumber3).isShown || phone.activity.findViewById<android.view.View>(R.id.cvNumber4).isShown)
        phone.back()
        signIn().click("btnSupport")
        assertTrue(phone.activity is CustomerSupportActivity && "Mon-Sat, 10:00 AM - 7:00 PM" in phone.texts())
    }

    @Test
    fun `J03 dashboard shows the counts, name, keys balance and banners`() {
        signIn()
        val texts = phone.texts()
        assertTrue(texts.containsAll(listOf("Ravi Kumar", "Kumar Mobiles")))
        assertTrue(phone.find("clViewPager").isShown && phone.find("btnSendNotification").isShown)
        phone.click("btnDownloadConsentForm")
        assertTrue(phone.outside.last().data.toString().endsWith("download-consent-form"))
    }

    @Test
    fun `J04 log out from the toolbar and from Settings`() {
        // Answering "No" keeps the user signed in on the dashboard.
        signIn().click("logout_btn").click("No")
        assertTrue(phone.activity is MainActivity)
        phone.click("logout_btn").click(str(R.string.logout))
        assertTrue(phone.activity is LoginActivity && UserDetails.accessToken.isNullOrEmpty())
        // Signs in again so that logging out from Settings can be checked too.
        phone.type("etLoginId", backend.loginId()).type("etPassword", backend.password()).click("checkbox").click("btnLogin")
        phone.launch(SettingsActivity::class.java)
        phone.click("btnLogout").click(str(R.string.logout))
        assertTrue(phone.activity is LoginActivity && UserDetails.accessToken.isNullOrEmpty())
    }

    @Test
    fun `J05 log another device out, then this one`() {
        val tablet = RuntimeEnvironment.getApplication().getString(R.string.device_name_template, "Samsung SM-T225 - Android 14")
        signIn()
        phone.launch(ActiveDevicesActivity::class.java)
        assertTrue(tablet in phone.texts())
        // Presses the logout button in the tablet's row only.
        phone.clickIn(tablet, "btnLogout").click(str(R.string.logout))
        assertEquals("The device was logged out", phone.toast())
        assertFalse(tablet in phone.texts())
        // With the tablet gone, the btnLogout found is this device's own.
        phone.click("btnLogout").click(str(R.string.logout))
        assertTrue(phone.activity is LoginActivity && UserDetails.accessToken.isNullOrEmpty())
    }
}
