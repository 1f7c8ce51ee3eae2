package com.pelnorix.retailer.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.AppTest
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.loan.AllLoansActivity
import com.pelnorix.retailer.activities.loan.LoanCreateActivity
import com.pelnorix.retailer.activities.loan.LoanInfoActivity
import com.pelnorix.retailer.activities.other.AppQrActivity
import com.pelnorix.retailer.adapters.loans.LoansListAdapter
import com.pelnorix.retailer.host.Phone
import com.pelnorix.retailer.stub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

class LoanJobsTest : AppTest() {
    /**
     * Formats a string resource with arguments, as the app's own templates do; loan rows are
     * matched by that text.
     */
    private fun str(id: Int, vararg a: Any) = RuntimeEnvironment.getApplication().getString(id, *a)
    private fun row(id: Int) = str(R.string.loan_id_colon_template, id)
    /**
     * Visits a view and then every descendant, depth first. The sequence is lazy, so first() stops
     * at the first match.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
    /** The loans the list on screen holds (rows scrolled out of sight included), top to bottom. */
    private fun listed(box: String? = null) = (views(box?.let(phone::find) ?: phone.activity.window.decorView)
        .filterIsInstance<RecyclerView>().map { it.adapter }.filterIsInstance<LoansListAdapter>().first()).snapshot().items.map { it.id }
    /**
     * Takes the first EditText inside the view found by key, so a key may name a field's wrapping
     * layout.
     */
    private fun value(key: String) = views(phone.find(key)).filterIsInstance<EditText>().first().text.toString()
    private fun toolbar() = phone.activity.findViewById<Toolbar>(R.id.toolbar)
    private fun title() = toolbar().title.toString()
    private fun loan(id: Int) = backend.loan(id)
    /**
     * Throws if nothing has yet gone to another app.
     */
    private fun lastOutside() = phone.outside.last().data.toString()

    /**
     * BackendStub.pageSize is set on the class, not on an instance, so the 4 from J17 would
     * otherwise carry into later tests.
     */
    @After
    fun pageSizeBack() = BackendStub.pageSize(10)

    /** A customer's Loans tab, reached from a loan's customer (loan 6's customer has loans 6 pending, 4 rejected, 1 active). */
    private fun customerLoans(): Phone = signIn().click("btnAllLoans").click(row(6)).click("btnGoToProfile")

    /** Loan details reached from the dashboard's list of all loans, filtered by a status chip. */
    private fun openLoan(id: Int, chip: String): Phone = signIn().click("btnAllLoans").click(chip).click(row(id))

    @Test
    fun `J17 browse, filter and search loans from the dashboard and a customer's Loans tab`() {
        BackendStub.pageSize(4) // the six loans come in two pages (and an empty third)
        signIn().click("btnAllLoans")
        // Newest first. All six loans are listed, which shows the second page of two was loaded
        // after the first page of four.
        assertEquals((6 downTo 1).toList(), listed())
        phone.click("chipPending")
        assertEquals(listOf(6), listed())
        phone.click("searchBar").type("open_search_view_edit_text", "Redmi").submit("open_search_view_edit_text")
        // Search results sit in their own container. The main list still holds the pending filter.
        assertEquals(listOf(3), listed("searchResultsFragContainer"))
        // The first back closes the search view and the second leaves the list for the dashboard.
        phone.back().back().click("cvLockedDevices")
        assertEquals(str(R.string.locked_devices), title())
        assertEquals(listOf(3), listed())
        phone.back().click("btnNewDeviceLoans")
        assertEquals(str(R.string.loans_new_device), title())
        // Loan 3 is absent here; J28 shows it as an old-device loan.
        assertEquals(listOf(6, 5, 4, 2, 1), listed())
        phone.click("chipActive")
        assertEquals(listOf(5, 1), listed())
        phone.back().click("btnAllLoans").click(row(6)).click("btnGoToProfile")
        // Loans 6, 4 and 1 match the customer named in customerLoans.
        assertEquals(listOf(6, 4, 1), listed())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the terms are taller than the screen
    fun `J18 create a loan from a customer's Loans tab`() {
        customerLoans().click("btnNewLoan")
        assertTrue(phone.activity is LoanCreateActivity)
        phone.click("radioNewPhone").choose("etMobileBrand", "Vivo").choose("etMobileModel", "Y28")
        // Stands in for the scanner app's reply; etImei1 is then expected to hold this number.
        phone.click("btnScanImei1").answer(Intent().putExtra("SCAN_RESULT", "356938035643809"))
        phone.type("etImei2", "356938035643817").type("etMobilePrice", "12000").type("etProcessingFees", "500")
            .type("etDownPayment", "2000").type("etInterestRate", "12").type("etNumberOfEMIs", "6")
            .choose("dropdownFrequency", "Monthly")
        // 1850 × 6 EMIs = 11100, so the form's loan amount and EMI agree.
        assertEquals(listOf("356938035643809", "11100", "1850"), listOf(value("etImei1"), value("etLoanAmount"), value("etEmiAmount")))
        phone.sign("spRetailer").sign("spCustomer").click("checkBoxTc")
        repeat(3) { if (!phone.texts().contains(str(R.string.i_agree))) phone.swipeUp("scrollView") }
        phone.click("btnAgree").click("btnCreate")
        assertEquals("Loan created successfully", phone.toast())
        assertTrue(phone.activity is LoanInfoActivity)
        // The seeded loans are 1 to 6, so the new one is 7.
        val l = loan(7)
        assertEquals(listOf("Pending", "11100", "1850", "Vivo", "Y28", "356938035643809"),
            listOf(l["status"], l["loan_amount"], l["emi_amount"], l["mobile_brand"], l["mobile_model"], l["imei_number_1"]))
        assertTrue(l["retailer_digital_signature"] != null && l["customer_digital_signature"] != null)
        assertTrue(phone.texts().contains(row(7)))
    }

    @Test
    fun `J19 edit a pending loan keeps its EMI start date`() {
        // The date is read before the edit so it can be compared after the save.
        val start = loan(6)["emi_start_date"]
        customerLoans().click(row(6)).click("btnEditLoan")
        // The form opens with loan 6's stored figures.
        assertEquals(listOf("14000", "12", "Weekly"), listOf(value("etMobilePrice"), value("etNumberOfEMIs"), value("dropdownFrequency")))
        phone.type("etMobilePrice", "16000").click("btnCreate")
        assertEquals("Loan updated successfully", phone.toast())
        assertEquals(listOf("16000", start), listOf(loan(6)["mobile_price"], loan(6)["emi_start_date"]))
        assertTrue(phone.texts().contains("16000"))
    }

    @Test
    fun `J20 loan details show their tabs and the loan's figures`() {
        openLoan(1, "chipActive")
        assertTrue(phone.texts().containsAll(listOf(str(R.string.options), str(R.string.details), str(R.string.installments))))
        phone.click(str(R.string.details))
        val l = loan(1)
        assertTrue(phone.texts().containsAll(listOf(row(1), "Samsung Galaxy A15", l["imei_number_1"], l["loan_amount"],
            l["paid_amount"], l["left_amount"], "2/6", (l["next_emi_status"] as Map<*, *>)["date"])))
    }

    @Test
    fun `J21 approve a pending loan, then the customer-app QR shows`() {
        // The key balance is read first. Approval must use exactly one key.
        val keys = backend.keys()
        customerLoans().click(row(6)).click("btnApprove").click(str(R.string.approve))
        assertEquals("Loan approved successfully. 1 key used", phone.toast())
        assertTrue(phone.activity is AppQrActivity)
        assertEquals(listOf("Active", keys - 1), listOf(loan(6)["status"], backend.keys()))
    }

    @Test
    fun `J22 reject a pending loan with a reason, a blank reason is refused`() {
        // The first try has an empty reason and must be refused before anything reaches the
        // backend.
        customerLoans().click(row(6)).click("btnReject").click(str(R.string.reject))
        assertEquals(str(R.string.reject_reason_is_required), phone.toast())
        phone.click("btnReject").type("editText", "Customer cancelled").click(str(R.string.reject))
        assertEquals("Loan rejected", phone.toast())
        assertEquals(listOf("Rejected", "Customer cancelled"), listOf(loan(6)["status"], loan(6)["reject_reason"]))
        assertTrue(phone.texts().contains("Customer cancelled"))
    }

    @Test
    fun `J23 upload the loan bill, then view it`() {
        // The temp name is random, so endsWith(bill.name) shows the uploaded file kept its name.
        val bill = File.createTempFile("bill", ".pdf").apply { writeText("%PDF-1.4 bill") }
        customerLoans().click(row(6)).click("btnLoanBill")
        // Update stays disabled until a bill is chosen.
        assertFalse(views(phone.find("btnUpdate")).filterIsInstance<Button>().first().isEnabled)
        phone.click("btnSelectBill").answer(Intent().setData(Uri.fromFile(bill))).click("btnUpdate")
        assertEquals("Loan bill uploaded successfully", phone.toast())
        val url = loan(6)["loan_bill"].toString()
        assertTrue(url.endsWith(bill.name))
        phone.click(str(R.string.view_update_bill)).click("btnViewBill")
        assertEquals(url, lastOutside())
    }

    @Test
    fun `J24 download the agreement of an active loan`() {
        openLoan(1, "chipActive").click(str(R.string.details)).click("btnDownloadAgreement")
        // The agreement is opened in another app at the backend's address for this loan id.
        assertEquals(backend.url() + "docs/agreement?loan_id=1", lastOutside())
        val opened = phone.outside.size
        phone.rotate() // the recreated screen does not open the download again
        assertEquals(opened, phone.outside.size)
    }

    @Test
    fun `J25 installments list the paid EMIs`() {
        openLoan(1, "chipActive").click(str(R.string.installments))
        val emi = loan(1)["emi_amount"].toString()
        // Exactly two texts carry the EMI amount, one for each paid instalment.
        assertEquals(2, phone.texts().count { it.contains(emi) })
    }

    @Test
    fun `J26 record an EMI payment`() {
        val next = (loan(1)["next_emi_status"] as Map<*, *>)["date"]
        openLoan(1, "chipActive").click(str(R.string.installments)).click("btnNewInstallment")
        // The payment form opens with the EMI amount and the next due date already filled.
        assertEquals(listOf(loan(1)["emi_amount"], next), listOf(value("etAmount"), value("etInstallmentDate")))
        phone.choose("dropdownPaymentMode", "UPI").type("etRemarks", "March EMI").click("btnCreate")
        assertEquals("EMI payment recorded", phone.toast())
        // Two were paid before (see "2/6" in J20), so one more gives 3.
        assertEquals(3, loan(1)["installments_paid"])
        assertTrue(phone.texts().containsAll(listOf(str(R.string.mode_colon_template, "UPI"), str(R.string.remarks_colon_template, "March EMI"))))
    }

    @Test
    fun `J27 foreclose an active loan with the retailer's password`() {
        val left = loan(1)["left_amount"]
        openLoan(1, "chipActive").click(str(R.string.details)).click("btnForecloseLoan")
        // The foreclosure amount is prefilled with what is left on the loan.
        assertEquals(left, value("etAmount"))
        phone.choose("dropdownPaymentMode", "Cash").type("etPassword", backend.password()).click("btnCreate")
        assertEquals("Loan foreclosed. Rs. $left collected", phone.toast())
        assertEquals(listOf("Closed", "0"), listOf(loan(1)["status"], loan(1)["left_amount"]))
        assertFalse(backend.requested().any { "foreclose" in it && "password" in it }) // the password goes in the body
    }

    @Test
    fun `J28 customer-app QR for a new device and the running-app QR for an old one`() {
        openLoan(1, "chipActive").click(str(R.string.details)).click("btnLockingAppQR")
        assertEquals(str(R.string.customer_app_qr), title())
        phone.back().back().click(row(3)).click(str(R.string.details)).click("btnLockingAppQR")
        assertEquals(str(R.string.running_app_qr), title())
    }

    @Test
    fun `J29 the consent form opens from the dashboard and from a loan`() {
        signIn().click("btnDownloadConsentForm")
        // The dashboard and the loan screen open different addresses, and each one is checked
        // exactly.
        assertEquals("https://web.vendor-portal.example/download-consent-form", lastOutside())
        phone.click("btnAllLoans").click(row(6)).click("btnDownloadConsentForm")
        assertEquals("https://portal.example/download-consent-form", lastOutside())
    }

    /**
     * Ticks the checkbox in the list row that shows this loan's id.
     */
    private fun tick(id: Int) = phone.clickIn(row(id), "checkbox")

    @Test
    fun `J30 bulk lock and bulk unlock from the dashboard`() {
        backend.activateDevice(5)
        signIn().click("btnBulkLock")
        assertTrue(phone.activity is AllLoansActivity)
        // Nothing is ticked yet, so locking is not offered.
        assertFalse(phone.find("btnLockSelected").isEnabled)
        tick(1); tick(5)
        // The subtitle counts the ticked rows: 2 after loans 1 and 5.
        assertEquals(str(R.string.selected_count_template, "2"), toolbar().subtitle)
        phone.click("btnLockSelected").click(str(R.string.confirm))
        assertTrue(phone.texts().contains("2 devices locked"))
        assertEquals(listOf(true, true), listOf(loan(1)["is_device_locked"], loan(5)["is_device_locked"]))
        // OK closes the result; the bulk screen is then opened again with nothing ticked.
        phone.click(str(R.string.ok)).click("btnBulkLock")
        tick(3); tick(5)
        phone.click("btnUnlockSelected").click(str(R.string.confirm))
        assertTrue(phone.texts().contains("2 devices unlocked"))
        // Loan 1 stays locked. Loan 3 was already locked before the test (it is listed under
        // locked devices in J17), and loans 3 and 5 are now unlocked.
        assertEquals(listOf(true, false, false), listOf(loan(1)["is_device_locked"], loan(3)["is_device_locked"], loan(5)["is_device_locked"]))
    }

    @Test
    fun `create-loan form checks, in the order the form makes them`() {
        customerLoans().click("btnNewLoan")
        fun create(msg: Int) { phone.click("btnCreate"); assertEquals(str(msg), phone.toast()) }
        create(R.string.installation_type_is_required)
        phone.click("radioOldPhone"); create(R.string.mobile_brand_is_required)
        phone.choose("etMobileBrand", "Samsung"); create(R.string.mobile_model_is_required)
        // Five digits is too short. Next, a 15-character value with a letter fails as not all
        // digits.
        phone.choose("etMobileModel", "Galaxy S23").type("etImei1", "12345"); create(R.string.imei_number_1_should_be_15_digits_long)
        phone.type("etImei1", "356938035643809").type("etImei2", "35693803564381x"); create(R.string.imei_number_2_should_be_15_digits_long)
        phone.type("etImei2", "356938035643817").type("etMobilePrice", "12k"); create(R.string.mobile_price_is_not_valid)
        // A down payment equal to the price is refused, not only a larger one.
        phone.type("etMobilePrice", "12000").type("etDownPayment", "12000"); create(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price)
        phone.type("etDownPayment", "2000"); create(R.string.accept_loan_terms_conditions)
        assertTrue(phone.activity is LoanCreateActivity)
    }

    @Test
    fun `foreclose - payment mode and password are required, a wrong password is refused`() {
        openLoan(1, "chipActive").click(str(R.string.details)).click("btnForecloseLoan").click("btnCreate")
        assertEquals(str(R.string.payment_mode_is_required), phone.toast())
        phone.choose("dropdownPaymentMode", "Cash").click("btnCreate")
        assertEquals(str(R.string.enter_password_to_proceed), phone.toast())
        phone.type("etPassword", "not-my-password").click("btnCreate")
        assertEquals("Incorrect password", phone.toast())
        // Neither refusal changed the loan.
        assertEquals("Active", loan(1)["status"])
    }

    @Test
    fun `a server refusal shows its message and the form stays open`() {
        // This reuses loan 6's IMEI, so the backend refuses the loan. Its message is shown as is.
        customerLoans().click("btnNewLoan").click("radioNewPhone").choose("etMobileBrand", "Vivo").choose("etMobileModel", "Y28")
            .type("etImei1", loan(6)["imei_number_1"].toString()).type("etImei2", "356938035643817").type("etMobilePrice", "14000")
            .click("checkBoxTc")
        repeat(3) { if (!phone.texts().contains(str(R.string.i_agree))) phone.swipeUp("scrollView") }
        phone.click("btnAgree").click("btnCreate")
        assertEquals("IMEI ${loan(6)["imei_number_1"]} is already on a running loan", phone.toast())
        assertTrue(phone.activity is LoanCreateActivity)
    }
}
