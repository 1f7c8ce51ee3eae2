/*
 * Shows one customer's KYC data (Aadhaar, PAN, bank passbook, address) in one of two modes taken
 * from the fragment arguments. In APPROVAL_STATUS mode it fetches through the activity-scoped view
 * model, which also carries the approve action and refresh signals. In DETAILS mode it fetches
 * through a fragment-scoped model. Both paths end in setData, which toggles each section and then
 * swaps the loading or error view for the main layout. Every "complete" or "add" button opens
 * CompleteCustomerDocumentsActivity through one result launcher, whose result either refetches
 * here or asks the shared model to refresh.
 */
package com.pelnorix.retailer.fragments.customer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pelnorix.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.pelnorix.retailer.databinding.FragmentCustomerDataBinding
import com.pelnorix.retailer.enums.customer.CustomerStatusType
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.models.customer.Customer
import com.pelnorix.retailer.models.customer.CustomerApprovalStatusData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.openImageViewer
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.CustomerViewModel

class CustomerDataFragment : BaseFragment() {

    /**
     * Decides which fetch getData makes, which streams setObservers binds, and whether the
     * approval widgets and "optional" labels can appear.
     */
    enum class CustomerDataType { APPROVAL_STATUS, DETAILS }
    /**
     * Stays 0 unless onCreate finds arguments, so instances should come from newInstance.
     */
    private var customerId = 0
    private lateinit var dataType: CustomerDataType
    private lateinit var binding: FragmentCustomerDataBinding
    /**
     * Scoped to the host activity, so sibling fragments and the activity share its approval,
     * approve and refresh streams.
     */
    private val customerViewModel by activityViewModels<CustomerViewModel>()
    /**
     * Scoped to this fragment, so each DETAILS fragment gets its own customerData stream.
     */
    private val customerViewModelIndie by viewModels<CustomerViewModel>()
    /**
     * Assigned in setListeners during onViewCreated, before any button that launches it can be
     * tapped.
     */
    private lateinit var completeDocumentsResultLauncher : ActivityResultLauncher<Intent>

    companion object {
        @JvmStatic
        fun newInstance(customerId: Int, dataType: CustomerDataType) =
            CustomerDataFragment().apply {
                // The keys must match the ones onCreate reads; the enum travels as its name string
                // and is restored with valueOf.
                arguments = Bundle().apply {
                    putInt("customerId", customerId)
                    putString("dataType", dataType.name)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId")
            // The !! and valueOf need a valid enum name under "dataType", which newInstance always
            // writes.
            dataType = CustomerDataType.valueOf(it.getString("dataType")!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "optional" hints for passbook and address are shown only in APPROVAL_STATUS mode.
        binding.tvBankPassbookOptional.visibility = if (dataType == CustomerDataType.APPROVAL_STATUS) View.VISIBLE else View.GONE
        binding.tvCustomerAddressOptional.visibility = if (dataType == CustomerDataType.APPROVAL_STATUS) View.VISIBLE else View.GONE

        // setListeners registers the launcher and button handlers, setObservers binds the
        // view-model streams, and getData then starts the fetch for the current mode.
        setListeners()
        setObservers()
        getData()
    }

    private fun setListeners() {
        completeDocumentsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                // RESULT_OK refetches only for this fragment, through whichever model getData
                // picks for the mode.
                result.resultCode == Activity.RESULT_OK -> {
                    getData()
                }
                // Custom result code: let the shared view model refresh the customer data
                result.resultCode == CompleteCustomerDocumentsActivity.REFRESH_CUSTOMER_DETAILS -> {
                    customerViewModel.shouldRefreshData(true)
                }
            }
        }

        binding.btnApprove.setOnClickListener {
            // The outcome comes back on approveKycData, which is observed only in APPROVAL_STATUS
            // mode.
            customerViewModel.approveKyc(customerId)
        }

        // The KYC, passbook and address buttons all open the same activity and differ only in the
        // CustomerStatusType they pass, so every result lands in the one launcher callback.
        binding.btnCompleteAadhaarKyc.setOnClickListener {
            // Taps while the fragment has no context are ignored.
            context?.let { ctx ->
                completeDocumentsResultLauncher.launch(CompleteCustomerDocumentsActivity.getIntent(ctx, customerId, CustomerStatusType.PENDING_AADHAAR_KYC))
            }
        }
        binding.btnCompletePanKyc.setOnClickListener {
            context?.let { ctx ->
                completeDocumentsResultLauncher.launch(CompleteCustomerDocumentsActivity.getIntent(ctx, customerId, CustomerStatusType.PENDING_PAN_KYC))
            }
        }
        binding.btnAddBankPassbook.setOnClickListener {
            context?.let { ctx ->
                completeDocumentsResultLauncher.launch(CompleteCustomerDocumentsActivity.getIntent(ctx, customerId, CustomerStatusType.PENDING_DOCUMENT_UPLOAD))
            }
        }

        binding.btnAddAddress.setOnClickListener {
            context?.let { ctx ->
                completeDocumentsResultLauncher.launch(CompleteCustomerDocumentsActivity.getIntent(ctx, customerId, CustomerStatusType.UPDATE_ADDRESS))
            }
        }

    }

    /**
     * Also runs on RESULT_OK and from the error view's retry button, so a retry repeats the fetch
     * for the current mode.
     */
    private fun getData() {
        if (dataType == CustomerDataType.APPROVAL_STATUS) {
            customerViewModel.getCustomerApprovalStatus(customerId)
        } else {
            customerViewModelIndie.getCustomer(customerId)
        }
    }

    private fun setObservers() {
        // Observed only in APPROVAL_STATUS mode: the stream lives on the shared model, and a DETAILS
        // fragment must not show a sibling's approval status.
        if (dataType == CustomerDataType.APPROVAL_STATUS) customerViewModel.customerApprovalStatusData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage)
                }
                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }
                is ApiResponse.Success -> {
                    // A Success with null data leaves the screen as it was, for example still on
                    // the loading view.
                    it.data?.let { d ->
                        setData(d.data.customer, d.data)
                    }
                }
            }
        }
        // Bound in both modes, but getData calls getCustomer on this model only in DETAILS mode.
        customerViewModelIndie.customerData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage)
                }
                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }
                is ApiResponse.Success -> {
                    it.data?.let { d ->
                        setData(d.data, null)
                    }
                }
            }
        }
        // Approve progress uses a dialog instead of replacing the layout, and a success asks the
        // shared model to refresh rather than calling getData here.
        if (dataType == CustomerDataType.APPROVAL_STATUS) {
            customerViewModel.approveKycData.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResponse.Error -> {
                        closeLoadingDialog()
                        context?.showToast(it.errorMessage)
                    }
                    is ApiResponse.Loading -> {
                        showLoadingDialog()
                    }
                    is ApiResponse.Success -> {
                        closeLoadingDialog()
                        it.data?.let { d ->
                            context?.showToast(d.message)
                            customerViewModel.shouldRefreshData(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * approvalData is null on the DETAILS path, which hides the CIBIL row and both approval
     * widgets.
     */
    private fun setData(customer: Customer, approvalData : CustomerApprovalStatusData.Data?) {
        binding.tvAadhaarNumber.text = customer.aadhaar_number.toString()
        binding.tvPanNumber.text = customer.pan_card_number.toString()
        if (approvalData != null) {
            if (approvalData.show_cibil_score) {
                binding.llCibilScore.visibility = View.VISIBLE
                binding.tvCibilScore.text = approvalData.cibil_score.toString()
            } else {
                binding.llCibilScore.visibility = View.GONE
            }
        } else {
            binding.llCibilScore.visibility = View.GONE
        }
        if (approvalData != null) {
            // When show_approve_btn is false, the button is swapped for the "approval by admin"
            // label; in DETAILS mode both stay hidden.
            if (approvalData.show_approve_btn) {
                binding.btnApprove.visibility = View.VISIBLE
                binding.tvApprovalByAdmin.visibility = View.GONE
            } else {
                binding.btnApprove.visibility = View.GONE
                binding.tvApprovalByAdmin.visibility = View.VISIBLE
            }
        } else {
            binding.btnApprove.visibility = View.GONE
            binding.tvApprovalByAdmin.visibility = View.GONE
        }

        // With Aadhaar KYC enabled, a blank number shows the complete button instead of the
        // details card; with it disabled, both are hidden. The PAN block below follows the same
        // rule.
        if (customer.is_aadhaar_kyc_enabled) {
            if (customer.aadhaar_number.isNullOrBlank()) {
                binding.cvAadhaarDetails.gone()
                binding.btnCompleteAadhaarKyc.visible()
            } else {
                binding.cvAadhaarDetails.visible()
                binding.btnCompleteAadhaarKyc.gone()
            }
        } else {
            binding.cvAadhaarDetails.gone()
            binding.btnCompleteAadhaarKyc.gone()
        }

        // The images are loaded even when their card is hidden, and each load also passes
        // customer.updated_at.
        binding.ivAadhaarFront.loadImage(customer.aadhaar_card_front_photo, customer.updated_at)
        binding.ivAadhaarBack.loadImage(customer.aadhaar_card_back_photo, customer.updated_at)


        if (customer.is_pan_kyc_enabled) {
            if (customer.pan_card_number.isNullOrBlank()) {
                binding.cvPanDetails.gone()
                binding.btnCompletePanKyc.visible()
            } else {
                binding.cvPanDetails.visible()
                binding.btnCompletePanKyc.gone()
            }
        } else {
            binding.cvPanDetails.gone()
            binding.btnCompletePanKyc.gone()
        }

        binding.ivPanCard.loadImage(customer.pan_card_photo, customer.updated_at)

        //Bank Passbook
        if (customer.customer_passbook_photo.isNullOrBlank()) {
            // The passbook has no enable flag: a blank photo path alone swaps the card for the add
            // button.
            binding.cvBankPassbookDetails.gone()
            binding.btnAddBankPassbook.visible()
        } else {
            binding.cvBankPassbookDetails.visible()
            binding.btnAddBankPassbook.gone()
        }
        binding.ivPassbook.loadImage(customer.customer_passbook_photo, customer.updated_at)

        //Customer Address
        if (customer.customer_full_address.isNullOrBlank() || customer.customer_full_address.equals("N/A", true)) {
            // The add button also shows when the address is "N/A" in any letter case, such as
            // "n/a".
            binding.btnAddAddress.visibility = View.VISIBLE
        } else {
            binding.btnAddAddress.visibility = View.GONE
        }


        // The click listeners are reset on every setData so they use the latest customer; tapping
        // an image whose photo path is null does nothing.
        binding.ivAadhaarFront.setOnClickListener {
            customer.aadhaar_card_front_photo?.let {
                context?.openImageViewer(it, customer.updated_at, binding.ivAadhaarFront)
            }
        }
        binding.ivAadhaarBack.setOnClickListener {
            customer.aadhaar_card_back_photo?.let {
                context?.openImageViewer(it, customer.updated_at, binding.ivAadhaarBack)
            }
        }
        binding.ivPanCard.setOnClickListener {
            customer.pan_card_photo?.let {
                context?.openImageViewer(it, customer.updated_at, binding.ivPanCard)
            }
        }
        binding.ivPassbook.setOnClickListener {
            customer.customer_passbook_photo?.let {
                context?.openImageViewer(it, customer.updated_at, binding.ivPassbook)
            }
        }

        // The main layout is revealed only after every field and visibility above has been set.
        mainLayoutVisible()
    }


    /**
     * Each of these three helpers leaves exactly one of the main, loading and error views visible.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The retry listener is replaced on every error and refetches through getData for the
        // current mode.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }



}
