package com.pelnorix.retailer.jobs

import com.pelnorix.retailer.AppTest
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.MainActivity
import com.pelnorix.retailer.activities.auth.LoginActivity
import com.pelnorix.retailer.db.UserDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class SignInTest : AppTest() {
    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun `J01 log in from the launcher reaches the dashboard`() {
        phone.launchLauncher()
        assertTrue(phone.activity is LoginActivity)
        phone.type("etLoginId", backend.loginId()).type("etPassword", backend.password()).click("checkbox").click("btnLogin")
        assertTrue(phone.activity is MainActivity)
        assertTrue(!UserDetails.accessToken.isNullOrEmpty())
    }

    @Test
    fun `J01 login form checks, then a wrong password gives the server's message`() {
        phone.launchLauncher()
        phone.type("etLoginId", "12345").type("etPassword", "x").click("checkbox").click("btnLogin")
        assertEquals(str(R.string.mobile_number_should_be_10_digits_long), phone.toast())
        phone.type("etLoginId", backend.loginId()).type("etPassword", " ").click("btnLogin")
        assertEquals(str(R.string.enter_password_to_proceed), phone.toast())
        phone.type("etPassword", "wrong-password").click("btnLogin")
        assertTrue(phone.activity is LoginActivity)
        assertEquals("Invalid login id or password", phone.toast())
        assertTrue(UserDetails.accessToken.isNullOrEmpty())
    }
}
