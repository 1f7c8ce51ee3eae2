package com.pelnorix.retailer.jobs

import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pelnorix.retailer.AppTest
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.customer.AddCustomerActivity
import com.pelnorix.retailer.activities.customer.CustomerDetailsActivity
import com.pelnorix.retailer.activities.loan.AllLoansActivity
import com.pelnorix.retailer.fragments.customer.CustomersFragment
import com.pelnorix.retailer.stub.BackendStub
import com.pelnorix.retailer.views.PrimaryDropdown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomerJobsTest : AppTest() {
    @get:Rule val tmp = TemporaryFolder()

    @After fun defaultPages() = BackendStub.pageSize(10)

    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    private fun customer(name: String) = backend.customers().firstOrNull { it["customer_name"] == name }
    private fun status(name: String) = (customer(name)!!["customer_status"] as Map<*, *>)["status"]

    /** Picks an image as a gallery would answer the picker: a small PNG from the test's temp folder. */
    private fun pick(key: String) = phone.click(key).click("Gallery").answer(Intent().setData(Uri.fromFile(
        tmp.newFile().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) })))

    /** Dashboard → all customers → the customer's row → details. */
    private fun open(name: String) = signIn().click("btnAllCustomers").click(name)

    /** Opens a dropdown and taps the entry with [text] in its popup list. */
    private fun choose(key: String, text: String) = phone.apply {
        val v = (find(key) as PrimaryDropdown).autoCompleteTxtView
        repeat(20) { if (v.adapter == null) settle() } // the entries arrive from the network
        v.showDropDown(); settle()
        val l = WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOf(::listIn)
        val i = (0 until l.adapter.count).first { (l.adapter.getView(it, null, l) as TextView).text == text }
        l.performItemClick(l.adapter.getView(i, null, l), i, l.adapter.getItemId(i)); settle()
    }

    private fun listIn(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    /** Names in the customer list of the screen's main container, or of the fragment with [tag] (search results). */
    private fun list(tag: String? = null) = (phone.activity as FragmentActivity).supportFragmentManager
        .let { if (tag == null) it.findFragmentById(R.id.frag_container) else it.findFragmentByTag(tag) }
        .let { (it as CustomersFragment).customersListAdapter.snapshot().items.map { c -> c.customer_name } }

    /** Types into the open search view and presses the keyboard's search key. */
    private fun search(text: String) = phone.apply {
        type("open_search_view_edit_text", text)
        (find("open_search_view_edit_text") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH); settle()
    }

    @Test
    fun `J06 add a customer with name, mobile and photo opens the new customer's details`() {
        signIn().click("btnAddCustomer").type("etName", "Neha Gupta").type("etMobileNo", "9811122233")
        pick("btnPickCustomerImage").click("btnCreate")
        assertTrue(phone.activity is CustomerDetailsActivity)
        assertEquals("Customer added successfully", phone.toast())
        assertTrue(phone.texts().containsAll(listOf("Neha Gupta", "9811122233", "Pending Aadhaar KYC")))
        assertEquals("9811122233", customer("Neha Gupta")!!["customer_mobile"])
        assertTrue((customer("Neha Gupta")!!["customer_photo"] as String).contains("/files/"))
        // The create-loan-on-approve flag waits for the customer's own Loans tab; all loans open without a customer
        phone.back().click("btnAllLoans")
        assertTrue(phone.activity is AllLoansActivity)
    }

    @Test
    fun `J07 edit a customer's name and mobile from the details screen`() {
        open("Sunita Rao").click("btnEditDetails")
        assertTrue(phone.texts().any { it.endsWith(": Sunita Rao]") })
        phone.type("etName", "Sunita R. Rao").type("etMobileNo", "9812345699").click("btnCreate")
        assertTrue(phone.activity is CustomerDetailsActivity)
        assertEquals("Customer updated successfully", phone.toast())
        assertTrue(phone.texts().containsAll(listOf("Sunita R. Rao", "9812345699")))
        assertEquals("9812345699", customer("Sunita R. Rao")!!["customer_mobile"])
    }

    @Test
    fun `J08 browse all customers page by page, filter by a status chip and search`() {
        BackendStub.pageSize(3)
        signIn().click("btnAllCustomers")
        assertEquals(backend.customers().map { it["customer_name"] }.reversed(), list())
        phone.click("chipPendingApproval")
        assertEquals(listOf("Meena Patel"), list())
        phone.click("searchBar")
        search("981234560")
        assertEquals(7, list("CustomersFragmentSearch").size)
        search("rahul")
        assertEquals(listOf("Rahul Singh"), list("CustomersFragmentSearch"))
    }

    @Test
    fun `J09 delete a customer from the list after confirming`() {
        signIn().click("btnAllCustomers").click("chipPendingAadhaarKyc")
        assertEquals(listOf("Vikram Das"), list())
        phone.click("btnDelete").click(str(R.string.confirm))
        assertEquals("Customer deleted successfully", phone.toast())
        assertNull(customer("Vikram Das"))
        assertEquals(emptyList<String>(), list())
    }

    @Test
    fun `J10 view a customer - status card, documents, photo viewer and WhatsApp`() {
        open("Asha Verma")
        assertTrue(phone.activity is CustomerDetailsActivity)
        assertTrue(phone.texts().containsAll(listOf("Asha Verma", "9812345601", "Active", "12, MG Road, Pune, Maharashtra")))
        phone.click(str(R.string.documents))
        assertTrue(phone.texts().contains(customer("Asha Verma")!!["aadhaar_number"]))
        phone.click("imageView")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        phone.click("btnWhatsapp")
        assertEquals("https://wa.me/919812345601", phone.outside.last().dataString)
    }

    @Test
    fun `J11 change a customer's photo`() {
        val before = customer("Asha Verma")!!["customer_photo"]
        open("Asha Verma")
        pick("btnEditProfilePic")
        assertEquals("Photo updated successfully", phone.toast())
        assertNotEquals(before, customer("Asha Verma")!!["customer_photo"])
    }

    @Test
    fun `J12 Aadhaar KYC with the OTP step moves the customer on to PAN KYC`() {
        open("Vikram Das").type("etAadhaarNumber", "234567890123")
        pick("btnSelectAadhaarFrontImage")
        pick("btnSelectAadhaarBackImage").click("btnSubmit")
        phone.type("etOtp", "890123").click("btnVerify")
        assertEquals("Aadhaar verified successfully", phone.toast())
        assertEquals("234567890123", customer("Vikram Das")!!["aadhaar_number"])
        assertTrue(phone.texts().contains("Pending PAN KYC"))
        phone.find("etPanNumber")
    }

    @Test
    fun `J13 PAN KYC moves the customer on to document upload`() {
        open("Sunita Rao").type("etPanNumber", "ABCDE1234F")
        pick("btnSelectPanCardImage").click("btnSubmit")
        assertEquals("PAN KYC submitted successfully", phone.toast())
        assertEquals("ABCDE1234F", customer("Sunita Rao")!!["pan_card_number"])
        assertTrue(phone.texts().contains("Pending Document Upload"))
    }

    @Test
    fun `J14 bank passbook upload, with a new customer photo, moves the customer on to approval`() {
        val photo = customer("Imran Khan")!!["customer_photo"]
        open("Imran Khan")
        pick("btnSelectProfilePic")
        pick("btnSelectPassbookImage").click("btnSubmit")
        assertEquals("Bank passbook uploaded successfully", phone.toast())
        assertTrue((customer("Imran Khan")!!["customer_passbook_photo"] as String).contains("/files/"))
        assertNotEquals(photo, customer("Imran Khan")!!["customer_photo"])
        assertTrue(phone.texts().contains("Pending Approval"))
    }

    @Test
    fun `J15 add the missing address with state and city lists`() {
        open("Meena Patel").click("btnAddAddress").type("etAddress", "9, Temple Street")
        choose("etState", "Karnataka")
        choose("etCity", "Mysuru")
        phone.click("btnCreate")
        assertEquals("Address updated successfully", phone.toast())
        assertTrue(phone.activity is CustomerDetailsActivity)
        assertTrue(phone.texts().contains("9, Temple Street, Mysuru, Karnataka"))
    }

    @Test
    fun `J16 review and approve KYC makes the customer active`() {
        open("Meena Patel")
        assertTrue(phone.texts().containsAll(listOf("Pending Approval", str(R.string.cibil_score))))
        phone.click("btnApprove")
        assertEquals("KYC approved successfully", phone.toast())
        assertEquals("ACTIVE", status("Meena Patel"))
        assertTrue(phone.texts().containsAll(listOf("Active", str(R.string.loans), str(R.string.documents))))
    }

    @Test
    fun `add-customer form checks`() {
        signIn().click("btnAddCustomer").type("etName", " ").type("etMobileNo", "9811122233").click("btnCreate")
        assertEquals(str(R.string.customer_name_is_required), phone.toast())
        phone.type("etName", "Neha Gupta").type("etMobileNo", "98765").click("btnCreate")
        assertEquals(str(R.string.customer_mobile_no_must_be_10_digits_long), phone.toast())
        assertTrue(phone.activity is AddCustomerActivity)
        assertNull(customer("Neha Gupta"))
    }

    @Test
    fun `a server failure shows the server's message and keeps the form`() {
        signIn().click("btnAddCustomer").type("etName", "Neha Gupta").type("etMobileNo", "9812345601").click("btnCreate")
        assertEquals("A customer with this mobile number already exists", phone.toast())
        assertTrue(phone.activity is AddCustomerActivity)
        assertNull(customer("Neha Gupta"))
    }

    @Test
    fun `Aadhaar KYC checks - images, OTP length and a wrong OTP`() {
        open("Vikram Das").type("etAadhaarNumber", "234567890123").click("btnSubmit")
        assertEquals(str(R.string.aadhaar_front_image_is_required), phone.toast())
        pick("btnSelectAadhaarFrontImage").click("btnSubmit")
        assertEquals(str(R.string.aadhaar_back_image_is_required), phone.toast())
        pick("btnSelectAadhaarBackImage").click("btnSubmit")
        phone.type("etOtp", "123").click("btnVerify")
        assertEquals("OTP must be 6-digits long", phone.toast())
        phone.type("etOtp", "111111").click("btnVerify")
        assertEquals("Invalid OTP", phone.toast())
        assertEquals("PENDING_AADHAAR_KYC", status("Vikram Das"))
    }
}
