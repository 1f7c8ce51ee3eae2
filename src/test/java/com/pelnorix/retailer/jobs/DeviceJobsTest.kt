package com.pelnorix.retailer.jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.pelnorix.retailer.AppTest
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.loan.LoanInfoActivity
import com.pelnorix.retailer.db.UserDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** Seeded loans: 1 active (customer app on), 2 closed, 5 active with the customer app not yet installed. */
class DeviceJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    /** Signs in and opens the loan as its row in the loans list does. */
    private fun openLoan(id: Int) = signIn().apply { launch(LoanInfoActivity::class.java, LoanInfoActivity.getIntent(app, id)) }

    /** What the stand-in now holds: the data of a GET, asked with the app's token. */
    private fun api(path: String): JsonElement {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + UserDetails.accessToken)
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["data"]
    }

    private fun features(loan: Int = 1) = api("device/get-features?loan_id=$loan").asJsonObject
    private fun history() = features()["commands_history"].asJsonArray.map { it.asJsonObject["command"].asString }
    private fun send(key: String) = phone.click(key).click(str(R.string.confirm))
    private fun customerMobile(loan: Int) =
        api("loan/get-loan-info?loan_id=$loan").asJsonObject["customer"].asJsonObject["customer_mobile"].asString
    private fun lastOutside() = phone.outside.last()

    @Test
    fun `J31 options tab sends each command, switches each feature, sets and removes the wallpaper, lists the history`() {
        openLoan(1)
        assertTrue(str(R.string.options) in phone.texts())
        mapOf("btnLockDevice" to "LOCK_DEVICE", "btnUnlockDevice" to "UNLOCK_DEVICE", "btnEmiAudioReminder" to "EMI_AUDIO_REMINDER",
            "btnEmiScreenReminder" to "EMI_SCREEN_REMINDER", "btnGetLocation" to "GET_LOCATION",
            "btnGetLocationViaSms" to "GET_LOCATION_VIA_SMS", "btnGetPhoneNumber" to "GET_PHONE_NUMBER",
            "btnGetContactList" to "GET_CONTACTS_LIST", "btnRemovePassword" to "REMOVE_PASSWORD", "btnRebootDevice" to "REBOOT_DEVICE"
        ).forEach { (button, command) ->
            send(button)
            assertEquals(command, history().first())
            if (command.endsWith("LOCK_DEVICE")) assertEquals(command == "LOCK_DEVICE", features()["is_device_locked"].asBoolean)
        }
        assertEquals("Command sent to the device", phone.toast())

        mapOf(R.string.user_s_location_on_off to "is_location_on", R.string.user_s_wi_fi_on_off to "is_wifi_on",
            R.string.user_s_network_on_off to "is_network_on", R.string.disable_outgoing_calls to "is_outgoing_calls_disabled",
            R.string.block_social_apps to "is_social_apps_blocked", R.string.disable_camera to "is_camera_disabled",
            R.string.disable_usb_file_transfer to "is_usb_file_transfer_disabled", R.string.lock_on_sim_remove to "is_lock_on_sim_remove",
            R.string.factory_reset_disabled to "is_factory_reset_disabled"
        ).forEach { (label, field) ->
            val was = features()[field].asBoolean
            for (now in listOf(!was, was)) {
                send(str(label))
                assertEquals(field, now, features()[field].asBoolean)
                assertEquals(field, now, (phone.find(str(label)) as CompoundButton).isChecked)
            }
        }

        val png = File.createTempFile("wallpaper", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        phone.click("btnSetWallpaper").click("Gallery").answer(Intent().setData(Uri.fromFile(png)))
        assertEquals("SET_WALLPAPER", history().first())
        assertTrue(features()["is_wallpaper_set"].asBoolean)
        send("btnRemoveWallpaper")
        assertFalse(features()["is_wallpaper_set"].asBoolean)

        val sent = history()
        assertEquals(sent.size, (phone.find("rvHistory") as RecyclerView).adapter!!.itemCount)
        assertTrue(phone.texts().containsAll(sent + str(R.string.executed) + str(R.string.waiting_for_execution)))
    }

    @Test
    fun `J32 SIM numbers list what the device reported`() {
        openLoan(1)
        phone.click("btnPhoneNumbers")
        val sims = api("device/get-phone-numbers?loan_id=1").asJsonArray.map { it.asJsonObject }
        assertEquals(2, sims.size)
        for (s in sims) assertTrue(phone.texts().containsAll(listOf(s["phone_number"].asString,
            str(R.string.sim_operator_template, s["sim_operator"].asString))))
    }

    @Test
    fun `J33 contacts list, a row opens the dialer`() {
        openLoan(1)
        phone.click("btnViewContacts")
        val contact = api("device/get-contacts-list?loan_id=1").asJsonArray[2].asJsonObject
        phone.click(contact["name"].asString)
        assertEquals(Intent.ACTION_DIAL, lastOutside().action)
        assertEquals("tel:" + contact["phone_number"].asString, lastOutside().data.toString())
    }

    @Test
    fun `J34 locations list, a row opens its map link`() {
        openLoan(1)
        phone.click("btnLocations")
        val first = api("device/get-device-locations?loan_id=1").asJsonArray[0].asJsonObject
        assertTrue(first["location_name"].asString in phone.texts())
        phone.click("btnViewInMaps")
        assertEquals(Intent.ACTION_VIEW, lastOutside().action)
        assertEquals(first["map_link"].asString, lastOutside().data.toString())
    }

    @Test
    fun `J35 offline unlock key is shown and copied on tap`() {
        openLoan(1)
        phone.click("btnOfflineUnlockKey").click("btnGenerateKey")
        val key = api("device/get-offline-unlock-key?loan_id=1").asJsonObject["unlock_key"].asString
        assertEquals(key, (phone.find("tvGeneratedKey") as TextView).text.toString())
        phone.click("tvGeneratedKey")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(key, clip.getItemAt(0).text.toString())
    }

    @Test
    fun `J36 offline lock and unlock open the SMS app with the customer's number and the command`() {
        openLoan(1)
        phone.click("btnOfflineLock")
        for ((button, text) in listOf("btnLock" to "PHONE LOCK", "btnUnlock" to "PHONE UNLOCK")) {
            phone.click(button)
            assertEquals("sms:" + customerMobile(1), lastOutside().data.toString())
            assertEquals(text, lastOutside().getStringExtra("sms_body"))
        }
    }

    @Test
    fun `J37 offline location opens the SMS app with the customer's number and LOCATION`() {
        openLoan(1)
        phone.click("btnGetOfflineLocation").click("btnSendMessage")
        assertEquals(Intent.ACTION_VIEW, lastOutside().action)
        assertEquals("sms:" + customerMobile(1), lastOutside().data.toString())
        assertEquals("LOCATION", lastOutside().getStringExtra("sms_body"))
    }

    @Test
    fun `a failed command shows the server's message and restores the toggle`() {
        openLoan(5)
        send(str(R.string.disable_camera))
        assertEquals("The customer app is not active on this device yet", phone.toast())
        assertFalse((phone.find(str(R.string.disable_camera)) as CompoundButton).isChecked)
        assertFalse(features(5)["is_camera_disabled"].asBoolean)
    }

    @Test
    fun `a loan that is not active has no Options tab`() {
        openLoan(2)
        assertTrue(str(R.string.details) in phone.texts())
        assertFalse(str(R.string.options) in phone.texts())
        assertTrue(runCatching { phone.find("btnLockDevice") }.isFailure)
    }

    @Test
    fun `with no SMS app the offline dialogs say so`() {
        openLoan(1)
        shadowOf(app).checkActivities(true)
        phone.click("btnOfflineLock").click("btnLock")
        assertEquals(str(R.string.no_activity_found_to_perform_this_action), phone.toast())
        ShadowDialog.getLatestDialog().onBackPressed()
        phone.click("btnGetOfflineLocation").click("btnSendMessage")
        assertEquals(str(R.string.no_activity_found_to_perform_this_action), phone.toast())
        assertTrue(phone.outside.none { it.data?.scheme == "sms" })
    }
}
