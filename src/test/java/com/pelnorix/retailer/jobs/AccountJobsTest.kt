package com.pelnorix.retailer.jobs

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.AppTest
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.key_requests.KeysHistoryActivity
import com.pelnorix.retailer.activities.key_requests.KeysRequestActivity
import com.pelnorix.retailer.activities.other.FeedbackActivity
import com.pelnorix.retailer.activities.other.SendNotificationActivity
import com.pelnorix.retailer.activities.user.ManageFrpEmailsActivity
import com.pelnorix.retailer.activities.user.ProfileActivity
import com.pelnorix.retailer.activities.user.SettingsActivity
import com.pelnorix.retailer.activities.user.UpdateBankDetailsActivity
import com.pelnorix.retailer.activities.user.UpdateDocumentsActivity
import com.pelnorix.retailer.host.GoogleSignIn
import com.pelnorix.retailer.host.Phone
import com.pelnorix.retailer.stub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

// Picked pictures are previewed with ImageDecoder, which needs Robolectric's native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest : AppTest() {
    /**
     * Resolves app strings, so assertions follow the resource text rather than copies of it.
     */
    private fun str(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)
    /**
     * Every text must be among the visible texts; the failure message lists what was shown.
     */
    private fun shows(vararg texts: String) = texts.forEach { assertTrue("'$it' in ${phone.texts()}", it in phone.texts()) }

    /** The dashboard's menu icon (the toolbar's navigation button) opens Settings. */
    private fun settings(): Phone = signIn().apply { click("toolbar"); assertTrue(activity is SettingsActivity) }

    /** Picks a picture from the gallery for the picker view [view]. */
    private fun pick(view: String): Phone {
        val f = File.createTempFile("pick", ".png").apply { deleteOnExit() }
        // An 8x8 PNG is enough to decode for the preview. Later assertions check the .png suffix
        // of the upload.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f)
        return phone.click(view).click("Gallery").answer(Intent().setData(Uri.fromFile(f)))
    }

    @Test
    fun `J38 request keys from the dashboard`() {
        signIn().click("btnRequestKeys").click("btnAdd").type("etKeys", "12").click("btnRequest")
        assertEquals("Request for 12 keys sent", phone.toast())
        // The server must record the typed count with status Pending.
        assertEquals(listOf(12, "Pending"), backend.keyRequests().last().let { listOf(it["keys"], it["status"]) })
        assertTrue(phone.activity is KeysRequestActivity)
        shows(str(R.string.keys_colon_template, "12"))
    }

    @Test
    fun `J39 key requests list, paged, with status colours`() {
        settings().click("btnRequestKeys")
        // Eight added requests make 11 in total, so three are seeded.
        repeat(8) { phone.click("btnAdd").type("etKeys", "${it + 1}").click("btnRequest") } // 11 requests: two pages
        val list = phone.find("rvMain") as RecyclerView
        // Scrolling to index 10 reaches the second page; settle waits for it to load and bind.
        list.scrollToPosition(10).also { phone.settle() }
        shows("Approved", "Rejected", "Pending", str(R.string.reason_colon_template, "Payment not received"))
        // Each status label's background tint must match its colour resource.
        for ((status, colour) in listOf("Approved" to R.color.active_color, "Rejected" to R.color.rejected_color, "Pending" to R.color.pending_color))
            assertEquals(phone.activity.getColor(colour), (phone.find(status) as TextView).backgroundTintList!!.defaultColor)
    }

    @Test
    fun `J40 keys history`() {
        settings().click("btnKeysHistory")
        assertTrue(phone.activity is KeysHistoryActivity)
        shows("+ Credit", "- Debit", str(R.string.keys_colon_template, "10"))
    }

    @Test
    fun `J41 send a notification with an image to customers`() {
        signIn().click("btnSendNotification").type("etTitle", "Diwali offer").type("etMessage", "Pay two EMIs, get a gift")
        pick("btnImagePicker").click("btnSend")
        val sent = backend.sentNotifications().last()
        assertEquals(listOf("Diwali offer", "Pay two EMIs, get a gift"), listOf(sent["title"], sent["description"]))
        // The attached picture reaches the server as an uploaded .png.
        assertTrue(sent["attach_image"].toString().endsWith(".png"))
        assertTrue(phone.toast()!!.startsWith("Notification sent to "))
        // Sending closes the notification screen.
        assertTrue(phone.activity !is SendNotificationActivity)
    }

    @Test
    fun `J42 notifications are listed, then marked read`() {
        signIn().click("notifications_btn")
        shows("New offer on keys", "EMI reminders", "Welcome to the retailer portal")
        // Opening the list marks every notification read on the server.
        assertTrue(backend.notifications().all { it["is_readed"] == true })
    }

    @Test
    fun `J43 profile`() {
        settings().click("btnMyProfile")
        assertTrue(phone.activity is ProfileActivity)
        shows("Kumar Mobiles", "Ravi Kumar", "kumar.mobiles@mail.example", "14, Market Yard, Pune, Maharashtra, 411037")
    }

    @Test
    fun `J44 edit profile with photos, state and city`() {
        settings().click("btnMyProfile").click("edit")
        phone.type("etOwnerName", "Ravi K. Sharma").type("etOwnerPhoneNo", "9876500000")
        phone.click("etState").click("Karnataka").click("etCity").click("Mysuru")
        pick("btnPickOwnerImage")
        pick("btnPickShopImage").click("btnUpdate")
        assertEquals("Profile updated successfully", phone.toast())
        val me = backend.profile()
        assertEquals(listOf("Ravi K. Sharma", "9876500000", "Karnataka", "Mysuru"),
            listOf(me["owner_name"], me["owner_phone_number"], me["owner_state"], me["owner_city"]))
        // Both pictures must be uploaded, not only the last one picked.
        assertTrue(me["owner_photo"].toString().endsWith(".png") && me["shop_photo"].toString().endsWith(".png"))
        assertTrue(phone.activity is ProfileActivity)
        shows("Ravi K. Sharma")
    }

    @Test
    fun `J45 bank details`() {
        settings().click("btnUpdateBankDetails").type("etBankName", "State Bank of India").type("etBankAccountNo", "30012345678")
            .type("etBankAccountHolderName", "Ravi Kumar").type("etIfscCode", "sbin0001234").click("btnUpdate")
        assertEquals("Bank details updated successfully", phone.toast())
        // The IFSC code is typed in lower case and stored in upper case.
        assertEquals(listOf("State Bank of India", "30012345678", "Ravi Kumar", "SBIN0001234"),
            backend.profile().let { listOf(it["bank_name"], it["bank_account_number"], it["bank_account_holder_name"], it["ifsc_code"]) })
        assertTrue(phone.activity is SettingsActivity)
    }

    @Test
    fun `J46 own documents`() {
        settings().click("btnUpdateDocuments").type("etPanNumber", "ABCPK9999K")
        pick("btnSelectPanCardImage").click("btnUpdate")
        assertEquals("Documents updated successfully", phone.toast())
        assertEquals("ABCPK9999K", backend.profile()["pan_card_number"])
        assertTrue(backend.profile()["pan_card_photo"].toString().endsWith(".png"))
        assertTrue(phone.activity !is UpdateDocumentsActivity)
    }

    @Test
    fun `J47 change password`() {
        settings().click("btnChangePassword").type("etCurrentPassword", backend.password())
            .type("etNewPassword", "Shop@2026").type("etConfirmNewPassword", "Shop@2026").click("btnUpdate")
        assertEquals("Password changed successfully", phone.toast())
        assertEquals("Shop@2026", backend.password())
        // No change-password URL may carry password= in its query.
        assertFalse(backend.requested().any { "change-password" in it && "password=" in it }) // the passwords go in the body
    }

    @Test
    fun `J48 link an FRP Google account, J49 unlink it`() {
        // Picks the account the account picker will return before the screen asks for one.
        GoogleSignIn.choose(GoogleSignIn.Account("ravi.frp@gmail.example", "Ravi FRP"))
        settings().click("btnManageFrpEmail").click("btnLinkEmail")
        assertEquals("FRP email ravi.frp@gmail.example linked", phone.toast())
        assertEquals("Ravi FRP", backend.frpEmail()!!["account_name"])
        shows("Ravi FRP", "ravi.frp@gmail.example")
        phone.click("btnUnlinkEmail").click(str(R.string.confirm))
        assertNull(backend.frpEmail())
        // After unlinking, the screen stays open and offers linking again.
        assertTrue(phone.activity is ManageFrpEmailsActivity && phone.find("btnLinkEmail").isShown)
    }

    @Test
    fun `J53 installation videos open in the browser`() {
        settings().click("btnInstallationVideos").click("Locking and unlocking a device")
        // A video opens outside the app as an intent for the backend's docs URL.
        assertEquals(backend.url() + "docs/video?id=3", phone.outside.last().data.toString())
    }

    @Test
    fun `J54 feedback`() {
        settings().click("btnFeedback").type("etFeedback", "Please add a dark theme").click("btnSubmit")
        assertEquals("Thank you for your feedback", phone.toast())
        assertEquals("Please add a dark theme", backend.feedback().last()["feedback"])
        assertTrue(phone.activity !is FeedbackActivity)
    }

    @Test
    fun `request keys checks, server refusal, and a second opening starts afresh`() {
        signIn().click("btnRequestKeys").click("btnAdd").type("etKeys", "ten").click("btnRequest")
        assertEquals("Enter valid keys", phone.toast())
        phone.type("etKeys", "5000").click("btnRequest")
        assertEquals("Enter valid keys (1 to 1000)", phone.toast())
        phone.type("etKeys", "4").click("btnRequest")
        assertEquals("Request for 4 keys sent", phone.toast())
        phone.click("btnAdd")
        assertTrue(phone.find("btnRequest").isShown)
        // Only the request for 4 reached the server; with three seeded, the total is 4. The two
        // invalid entries were refused before sending.
        assertEquals(4, backend.keyRequests().size)
    }

    @Test
    fun `change password checks, then a wrong current password`() {
        settings().click("btnChangePassword").click("btnUpdate")
        assertEquals(str(R.string.current_password_is_required), phone.toast())
        phone.type("etCurrentPassword", "nope").click("btnUpdate")
        assertEquals(str(R.string.new_password_is_required), phone.toast())
        phone.type("etNewPassword", "Shop@2026").type("etConfirmNewPassword", "Shop@2025").click("btnUpdate")
        assertEquals(str(R.string.confirm_new_password_does_not_match_new_password), phone.toast())
        phone.type("etConfirmNewPassword", "Shop@2026").click("btnUpdate")
        assertEquals("Current password is incorrect", phone.toast())
        // A wrong current password leaves the stored password as seeded.
        assertEquals(BackendStub.PASSWORD, backend.password())
    }

    @Test
    fun `form checks of notification, bank details and feedback, and the server's refusal`() {
        signIn().click("btnSendNotification").click("btnSend")
        assertEquals(str(R.string.title_is_required), phone.toast())
        phone.type("etTitle", "Offer").click("btnSend")
        assertEquals(str(R.string.message_is_required), phone.toast())
        // Going back, then tapping the toolbar, returns to Settings from the dashboard.
        phone.back().click("toolbar").click("btnUpdateBankDetails").type("etBankName", "SBI").click("btnUpdate")
        assertEquals(str(R.string.bank_account_number_is_required), phone.toast())
        phone.type("etBankAccountNo", "12").type("etBankAccountHolderName", "R").type("etIfscCode", "X").click("btnUpdate")
        // Two digits break the 9 to 18 digit rule, which is checked once the other fields are
        // filled.
        assertEquals("Bank account number must be 9 to 18 digits", phone.toast())
        // A single space counts as empty feedback.
        phone.back().click("btnFeedback").type("etFeedback", " ").click("btnSubmit")
        assertEquals(str(R.string.enter_message_to_submit), phone.toast())
    }

    @Test
    fun `FRP linking cancelled in the account picker links nothing`() {
        // Null makes the account picker report a cancel.
        GoogleSignIn.choose(null)
        settings().click("btnManageFrpEmail").click("btnLinkEmail")
        assertEquals(str(R.string.cancelled_by_user), phone.toast())
        assertNull(backend.frpEmail())
    }
}
