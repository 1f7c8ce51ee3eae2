/*
 * Hosts one customer completion step, picked by the status in the launching intent: Aadhaar KYC,
 * PAN KYC, document upload or address update, each fragment created with the customer id. Callers
 * build the intent with getIntent, which writes the two extras that onCreate reads. The activity
 * observes the CustomerViewModel refresh flag; once it turns true, the flag is reset and the
 * activity finishes with REFRESH_CUSTOMER_DETAILS for address updates or RESULT_OK for the other
 * steps.
 */
package com.pelnorix.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityCompleteCustomerDocumentsBinding
import com.pelnorix.retailer.enums.customer.CustomerStatusType
import com.pelnorix.retailer.fragments.customer.CompleteAadhaarKycFragment
import com.pelnorix.retailer.fragments.customer.CompletePanKycFragment
import com.pelnorix.retailer.fragments.customer.CustomerAddressUpdateFragment
import com.pelnorix.retailer.fragments.customer.CustomerDocumentUploadFragment
import com.pelnorix.retailer.view_models.CustomerViewModel

class CompleteCustomerDocumentsActivity : BaseActivity() {

    private lateinit var binding: ActivityCompleteCustomerDocumentsBinding

    private val customerViewModel by viewModels<CustomerViewModel>()

    private lateinit var status: CustomerStatusType
    private var customerId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteCustomerDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Expects the extra written by getIntent; if it is missing or of another type, the cast
        // throws and the activity fails to start.
        status = intent.getSerializableExtra("status") as CustomerStatusType
        // Falls back to 0 when the extra is absent, and that value is still passed to whichever
        // fragment is shown.
        customerId = intent.getIntExtra("customerId", 0)

        binding.toolbar.setNavigationOnClickListener { finish() }

        customerViewModel.shouldRefreshData.observe(this) { shouldRefresh ->
            if (shouldRefresh) {
                // Resets the flag before finishing so the same true value is not acted on again by
                // this observer.
                customerViewModel.shouldRefreshData(false)
                // Address updates return their own result code so the caller can tell them apart
                // from completed KYC or upload steps.
                if (status == CustomerStatusType.UPDATE_ADDRESS) {
                    setResult(REFRESH_CUSTOMER_DETAILS)
                } else {
                    setResult(RESULT_OK)
                }
                finish()
            }
        }

        // Any status outside these four hits the empty branch, leaving frag_container empty with
        // only the toolbar to close the screen.
        when (status) {
            CustomerStatusType.PENDING_AADHAAR_KYC -> showAadhaarKycFragment()
            CustomerStatusType.PENDING_PAN_KYC -> showPanKycFragment()
            CustomerStatusType.PENDING_DOCUMENT_UPLOAD -> showDocumentUploadFragment()
            CustomerStatusType.UPDATE_ADDRESS -> showUpdateAddressFragment()
            else -> {}
        }
    }

    private fun showAadhaarKycFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, CompleteAadhaarKycFragment.newInstance(customerId))
            .commit()
    }

    private fun showPanKycFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, CompletePanKycFragment.newInstance(customerId))
            .commit()
    }

    private fun showDocumentUploadFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, CustomerDocumentUploadFragment.newInstance(customerId))
            .commit()
    }

    private fun showUpdateAddressFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, CustomerAddressUpdateFragment.newInstance(customerId))
            .commit()
    }

    companion object {
        /**
         * Result code for the address-update flow; it is compared by callers only as a value
         * distinct from RESULT_OK.
         */
        const val REFRESH_CUSTOMER_DETAILS = 49879875

        /**
         * The keys written here must stay identical to those read in onCreate; status travels as a
         * Serializable extra.
         */
        fun getIntent(context: Context, customerId: Int, status: CustomerStatusType): Intent {
            return Intent(context, CompleteCustomerDocumentsActivity::class.java).apply {
                putExtra("status", status)
                putExtra("customerId", customerId)
            }
        }
    }
}
