/*
 * Shows one customer's details and the step of their onboarding they have reached. The customer id
 * and two flags come from the launching intent, which getIntent builds. customerData responses
 * switch between the loading, error and main views. On success, the customer's status picks which
 * fragment fills frag_container, and some values are copied into SessionData. Picking a new
 * profile photo, returning from the edit screen with RESULT_OK, or a true shouldRefreshData signal
 * from the view model all reload the customer through getData.
 */
package com.pelnorix.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityCustomerDetailsBinding
import com.pelnorix.retailer.db.SessionData
import com.pelnorix.retailer.enums.customer.CustomerStatusType
import com.pelnorix.retailer.fragments.customer.CompleteAadhaarKycFragment
import com.pelnorix.retailer.fragments.customer.CompletePanKycFragment
import com.pelnorix.retailer.fragments.customer.CustomerDataFragment
import com.pelnorix.retailer.fragments.customer.CustomerDocumentUploadFragment
import com.pelnorix.retailer.fragments.customer.CustomerMainFragment
import com.pelnorix.retailer.models.customer.Customer
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.openImageViewer
import com.pelnorix.retailer.utils.openWhatsApp
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel
import io.github.catlandor.imagepicker.ImagePicker
import io.github.catlandor.imagepicker.constant.ImageProvider

class CustomerDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityCustomerDetailsBinding
    private val customerViewModel by viewModels<CustomerViewModel>()

    /**
     * Stays 0 when the intent has no "customerId" extra, and that 0 is then passed on unchanged to
     * the view model and to every fragment.
     */
    private var customerId = 0

    private lateinit var editCustomerResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Nullable and invoked with a safe call in the picker callback, so a click before setListeners
     * assigns it would not launch anything.
     */
    private var profilePicResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read only to be copied into SessionData on each successful load.
     */
    private var showCreateLoanFormOnApprove = false
    /**
     * Hides the customer header and retitles the toolbar here, and is also forwarded to
     * CustomerMainFragment when the customer is active.
     */
    private var showDocumentsOnlyScreen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyPaddingForSystemViews()

        // These keys must match the ones written in getIntent; a missing extra falls back to the
        // given default.
        customerId = intent.getIntExtra("customerId", 0)
        showCreateLoanFormOnApprove =
            intent.getBooleanExtra("showCreateLoanFormOnApprove", false)
        showDocumentsOnlyScreen =
            intent.getBooleanExtra("showDocumentsOnlyScreen", false)

        if (showDocumentsOnlyScreen) {
            binding.toolbar.title = getString(R.string.complete_kyc)
            binding.llCustomerDetails.gone()
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Both result launchers are registered inside setListeners, which has to run in onCreate
        // because AndroidX only accepts registerForActivityResult before the activity is started.
        setObservers()
        setListeners()
        getData()

    }

    private fun getData() {
        customerViewModel.getCustomer(customerId)
        // Resets the refresh flag after each fetch, so the shouldRefreshData observer sees false
        // next and does not start another fetch in a loop.
        customerViewModel.shouldRefreshData(false)
    }

    private fun setListeners() {
        profilePicResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val uri: Uri = result.data?.data!!
                    // The picked image's content Uri is turned into a file path; when FileUtils
                    // returns null, nothing is uploaded and no message is shown.
                    val path = FileUtils.getPath(this, uri)
                    if (path != null) {
                        // The upload's progress and result come back through
                        // customerDocumentsUploadData, which is observed in setObservers.
                        customerViewModel.submitCustomerDocuments(customerId, path, null)
                    }
                } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                    val msg = ImagePicker.getError(result.data)
                    showToast(msg)
                }
            }

        editCustomerResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only a RESULT_OK from the edit screen reloads the customer; backing out leaves
                // the shown data as it was.
                if (it.resultCode == RESULT_OK) {
                    getData()
                }
            }

        binding.btnEditProfilePic.setOnClickListener {
            // The user chooses camera or gallery from a dialog, the image is cropped square, and
            // the resulting intent is handed back in the callback for the launcher to start.
            ImagePicker.with(this)
                .provider(ImageProvider.BOTH)
                .cropSquare()
                .createIntentFromDialog { sendIntent ->
                    profilePicResultLauncher?.launch(sendIntent)
                }
        }

        binding.btnEditDetails.setOnClickListener {
            val intent =
                AddCustomerActivity.getIntent(
                    context = this,
                    isEditing = true,
                    customerId = customerId
                )

            editCustomerResultLauncher.launch(intent)
        }
    }

    private fun setObservers() {
        customerViewModel.customerData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // A Success whose data is null changes no view, so the loading view stays up
                    // if it was showing.
                    response.data?.let {
                        setData(data = it.data)
                    }
                }

                is ApiResponse.Error -> {
                    errorViewVisible(response.errorMessage)
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }
            }
        }

        // Lets other screens or fragments that share this view model ask for a reload by setting
        // the flag to true.
        customerViewModel.shouldRefreshData.observe(this) { refresh ->
            if (refresh) getData()
        }

        customerViewModel.customerDocumentsUploadData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // Uploads use a dialog instead of swapping views, so the customer screen stays
                    // visible. A successful upload reloads the customer so the new photo appears.
                    closeLoadingDialog()

                    response.data?.let {
                        showToast(it.message)
                        getData()
                    }
                }

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(response.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
            }
        }
    }

    private fun setData(data: Customer) {
        // SessionData is written on every successful load, so it always holds the values of the
        // customer loaded last.
        SessionData.isLoanFormMandatory = data.is_loan_form_mandatory
        SessionData.isDigitalSignatureEnabled = data.is_digital_signature_enabled
        SessionData.showCreateLoanFormOnApprove = showCreateLoanFormOnApprove

        binding.tvName.text = data.customer_name
        binding.tvMobileNo.text = data.customer_mobile
        binding.tvAddress.text = data.customer_full_address
        binding.tvActiveLoans.text =
            getString(R.string.active_loans_count, data.active_loans.toString())
        binding.toolbar.subtitle = getString(R.string.id_colon_template, data.id.toString())

        val statusData = data.customer_status
        // The color string must be in a format Color.parseColor accepts, such as "#RRGGBB";
        // otherwise the call throws IllegalArgumentException.
        binding.cvStatus.setCardBackgroundColor(Color.parseColor(statusData.color))
        binding.tvStatus.text = statusData.display

        binding.imageView.loadImage(data.customer_photo, data.updated_at)

        // The click listener is set again on every load, so it always opens the current photo URL
        // with the same updated_at value that was passed to loadImage.
        binding.imageView.setOnClickListener {
            openImageViewer(data.customer_photo, data.updated_at, binding.imageView)
        }



        // Each branch uses replace, so repeated loads swap the fragment instead of stacking them.
        // REJECTED removes the fragment and shows the reason card, and any status without a branch
        // leaves the container as it was.
        when (statusData.status) {
            CustomerStatusType.PENDING_AADHAAR_KYC -> {
                showAadhaarKycFragment()
            }

            CustomerStatusType.PENDING_PAN_KYC -> {
                showPanKycFragment()
            }

            CustomerStatusType.PENDING_DOCUMENT_UPLOAD -> {
                showDocumentUploadFragment()
            }

            CustomerStatusType.PENDING_APPROVAL -> {
                showApproveStatusFragment()
            }

            CustomerStatusType.REJECTED -> {
                hideAllFragments()
                binding.tvRejectedReason.text = data.kyc_reject_reason
                binding.cvRejectedReason.visibility = View.VISIBLE
            }

            CustomerStatusType.ACTIVE -> {
                showMainFragment()
            }

            else -> {

            }
        }

        // Set again on each load so WhatsApp always opens the latest mobile number.
        binding.btnWhatsapp.setOnClickListener {
            openWhatsApp(data.customer_mobile)
        }

        // Runs right after the fragment commit, which FragmentManager runs later, so the main
        // layout may show briefly before the fragment is attached.
        mainLayoutVisible()
    }

    private fun showAadhaarKycFragment() {
        // Every show* helper passes the same customerId that was read from the intent, so the
        // fragment acts on the customer this screen displays.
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

    private fun showApproveStatusFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frag_container,
                CustomerDataFragment.newInstance(
                    customerId,
                    CustomerDataFragment.CustomerDataType.APPROVAL_STATUS
                )
            )
            .commit()
    }

    private fun showMainFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frag_container,
                CustomerMainFragment.newInstance(customerId, showDocumentsOnlyScreen)
            )
            .commit()
    }

    private fun hideAllFragments() {
        // Does nothing when the container holds no fragment, as on a first load of a rejected
        // customer.
        val frag = supportFragmentManager.findFragmentById(R.id.frag_container)
        if (frag != null) supportFragmentManager.beginTransaction().remove(frag).commit()
    }

    /**
     * The main, loading and error views are switched as a set, so exactly one of them is visible
     * at a time. cvStatus shows with the main layout only.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.cvStatus.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.cvStatus.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    /**
     * The retry listener is set again on each error and calls getData, which fetches the customer
     * again and resets the refresh flag.
     */
    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.cvStatus.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }

    companion object {
        /**
         * Builds the intent that onCreate reads back by the same three keys; both flags default to
         * false, so callers only pass the ones they need.
         */
        fun getIntent(
            context: Context,
            customerId: Int,
            showCreateLoanFormOnApprove: Boolean = false,
            showDocumentsOnlyScreen: Boolean = false,
        ): Intent {
            val i = Intent(context, CustomerDetailsActivity::class.java)
            i.putExtra("customerId", customerId)
            i.putExtra(
                "showCreateLoanFormOnApprove",
                showCreateLoanFormOnApprove
            )
            i.putExtra("showDocumentsOnlyScreen", showDocumentsOnlyScreen)
            return i
        }
    }

}
