package com.pelnorix.retailer

import com.pelnorix.retailer.host.Phone
import com.pelnorix.retailer.stub.BackendStub
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each test runs the app as it starts (MyApp, Hilt, the launcher) against a freshly seeded backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
abstract class AppTest {
    protected lateinit var backend: BackendStub
    protected lateinit var phone: Phone

    @Before
    fun startBackend() {
        // A new backend is started for each test, so state from one test does not carry into the
        // next.
        backend = BackendStub.start()
        // Set before the launcher starts, so the app's requests go to this backend.
        System.setProperty("api.url", backend.url())
        // out = {} discards the phone's output.
        phone = Phone(out = {})
    }

    @After
    fun stopBackend() = backend.stop()

    /** Logs in through the login screen, as a user would; ends on the dashboard. */
    protected fun signIn(): Phone = phone.apply {
        launchLauncher()
        // The login id and password come from the seeded backend; checkbox is ticked before
        // btnLogin.
        type("etLoginId", backend.loginId()).type("etPassword", backend.password()).click("checkbox").click("btnLogin")
    }
}
