/*
 * Shows one loan, passed in as a serialized argument, on a detail screen whose sections, buttons
 * and colors depend on the loan's status and flags. User actions such as approve, reject,
 * agreement download and pull-to-refresh call into an activity-scoped LoanViewModel. Its LiveData
 * results come back through observers here, which show or close a loading dialog, toast a message
 * and then clear the result so it is handled once. When something may have changed the loan, the
 * fragment asks the view model for a refresh instead of reloading itself. That covers a bill
 * dialog result, an edit or foreclose activity returning a refreshData extra, and a successful
 * approve or reject. onViewCreated registers the launchers and observers first, then fills the
 * views from the loan.
 */
package com.pelnorix.retailer.fragments.loan

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.customer.CustomerDetailsActivity
import com.pelnorix.retailer.activities.loan.CreateInstallmentActivity
import com.pelnorix.retailer.activities.loan.LoanCreateActivity
import com.pelnorix.retailer.activities.other.AppQrActivity
import com.pelnorix.retailer.databinding.FragmentLoanDetailsBinding
import com.pelnorix.retailer.dialogs.loan.LoanBillDialog
import com.pelnorix.retailer.enums.loan.LoanStatus
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.loan.Loan
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.copyToClipboard
import com.pelnorix.retailer.utils.openUrl
import com.pelnorix.retailer.utils.openImageViewer
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.utils.getColorFromId
import com.pelnorix.retailer.utils.naIfEmpty
import com.pelnorix.retailer.utils.showKeyboard
import com.pelnorix.retailer.view_models.LoanViewModel
import com.pelnorix.retailer.views.PrimaryTextField

class LoanDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentLoanDetailsBinding
    /**
     * Set only from the "loan" argument in onCreate, so the fragment must be built through
     * newInstance; without that argument, setData in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loan: Loan
    /**
     * activityViewModels returns the host activity's instance, so refresh requests and approve,
     * reject or agreement results are shared with anything else in that activity using the same
     * view model.
     */
    private val loanViewModel: LoanViewModel by activityViewModels()
    /**
     * Both launchers are registered in setResultLaunchers and handle results identically; they
     * differ only in which activity they start.
     */
    private lateinit var loanEditResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var loanForecloseResultLauncher: ActivityResultLauncher<Intent>

    // null hides the activation card; true/false expands or collapses its details
    private val isActivationDetailsShown = MutableLiveData<Boolean?>()

    companion object {
        @JvmStatic
        fun newInstance(loan: Loan): LoanDetailsFragment {
            val fragment = LoanDetailsFragment()
            val args = Bundle()
            // Stored under the "loan" key that onCreate reads back with getSerializable.
            args.putSerializable("loan", loan)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loan = it.getSerializable("loan") as Loan
        }

        // The ktx setFragmentResultListener listens on parentFragmentManager, the same manager
        // setData shows LoanBillDialog with, so a result posted under its TAG with refreshData
        // true triggers a loan refresh; requestKey is unused.
        setFragmentResultListener(LoanBillDialog.TAG) { requestKey, result ->
            if (result.getBoolean("refreshData")) {
                loanViewModel.shouldRefreshLoanInfoData(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // registerForActivityResult throws once the fragment has reached STARTED; onViewCreated
        // runs before onStart, so the launchers are ready before any button can launch them.
        setResultLaunchers()
        setObservers()
        setListeners()
        setData(loan)
    }

    private fun setListeners() {
        // Only signals the view model; the refresh indicator is not stopped anywhere in this
        // fragment.
        binding.refreshLayout.setOnRefreshListener {
            loanViewModel.shouldRefreshLoanInfoData(true)
        }
        // Tapping either IMEI value copies its displayed text to the clipboard.
        binding.tvImeiNo1.setOnClickListener {
            context?.copyToClipboard(binding.tvImeiNo1.text.toString())
        }
        binding.tvImeiNo2.setOnClickListener {
            context?.copyToClipboard(binding.tvImeiNo2.text.toString())
        }
        binding.btnForecloseLoan.setOnClickListener {
            // The outcome returns through loanForecloseResultLauncher, which refreshes the loan
            // only when the result carries a refreshData extra.
            loanForecloseResultLauncher.launch(
                CreateInstallmentActivity.getIntent(
                    requireContext(),
                    loan.id,
                    true
                )
            )
        }
        binding.btnLockingAppQR.setOnClickListener {
            // Opens the same QR screen as openCustomerAppQr, keyed by the loan's installation
            // type.
            startActivity(AppQrActivity.getIntent(context, loan.installation_on))
        }
        binding.btnDownloadConsentForm.setOnClickListener {
            context?.openUrl(
                "https://portal.example/download-consent-form"
            )
        }
        binding.btnRetailerSign.setOnClickListener {
            context?.openImageViewer(loan.retailer_digital_signature!!, loan.updated_at)
        }
        binding.btnCustomerSign.setOnClickListener {
            context?.openImageViewer(loan.customer_digital_signature!!, loan.updated_at)
        }
        binding.btnExpandCollapseActivationDetails.setOnClickListener {
            // While the value is null the card is hidden, so let skips the toggle; otherwise the
            // boolean flips and the observer redraws the grid and arrow.
            isActivationDetailsShown.value?.let {
                isActivationDetailsShown.value = !it
            }
        }
        binding.btnDownloadAgreement.setOnClickListener {
            loanViewModel.downloadLoanAgreement(loan.id)
        }
    }

    private fun setObservers() {
        // Follows the download started by btnDownloadAgreement: Loading shows the dialog, and
        // Success opens the returned download_url in whatever handles URLs.
        loanViewModel.loanAgreementData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()

                    // A success with no body or no nested data is dropped without any message, but
                    // the loading dialog is still closed. The result is cleared once handled, so a
                    // recreated view does not open the download again.
                    response.data?.data?.let {
                        context?.openUrl(it.download_url)
                    }
                    loanViewModel.clearLoanAgreementData()
                }

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage)
                    loanViewModel.clearLoanAgreementData()
                }

                // The null posted by clearLoanAgreementData: nothing to show.
                else -> {}
            }
        }

        // The result is cleared before the QR screen starts, so coming back to this fragment does
        // not replay the approval and open the QR screen again.
        loanViewModel.loanApproveData.observe(viewLifecycleOwner) {
            it?.let { responseData ->
                handleApproveRejectResponse(responseData)
                loanViewModel.clearLoanApproveData()
                // The QR screen opens on any Success, even one whose body is null and so produced
                // no toast.
                if (responseData is ApiResponse.Success) {
                    openCustomerAppQr()
                }
            }
        }

        loanViewModel.loanRejectData.observe(viewLifecycleOwner) {
            // Rejection has no follow-up screen; the shared handler's toast and refresh are the
            // whole response.
            it?.let { responseData ->
                handleApproveRejectResponse(responseData)
                loanViewModel.clearLoanRejectData()
            }
        }

        isActivationDetailsShown.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.cvActivationDetails.gone()
            } else {
                binding.cvActivationDetails.visible()
                // Expanded shows the grid with an up arrow on the button; collapsed hides the grid
                // and shows a down arrow.
                if (it) {
                    binding.gridActivationDetails.visible()
                    binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                } else {
                    binding.gridActivationDetails.gone()
                    binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                }
            }
        }
    }

    /**
     * Shared by approve and reject. A Success with a null body only closes the dialog, with no
     * toast and no refresh, while an Error toasts its message.
     */
    private fun handleApproveRejectResponse(responseData: ApiResponse<BaseResponse>) {
        when (responseData) {
            is ApiResponse.Loading -> {
                showLoadingDialog()
            }

            is ApiResponse.Success -> {
                closeLoadingDialog()
                responseData.data?.let {
                    context?.showToast(it.message)
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }

            is ApiResponse.Error -> {
                closeLoadingDialog()
                context?.showToast(responseData.errorMessage)
            }
        }
    }

    private fun openCustomerAppQr() {
        startActivity(AppQrActivity.getIntent(context, loan.installation_on))
    }

    /**
     * Builds the whole screen from a single loan and is called once, from onViewCreated; every
     * visibility rule below is derived from this loan's fields alone.
     */
    private fun setData(loan: Loan) {
        val loanCustomer = loan.customer

        // The enum constant's name is shown as-is, for example "Pending".
        binding.tvStatus.text = loan.status.name

        // Each of the four statuses gets its own tint color; with no context attached, the label
        // keeps its default tint.
        context?.let { ctx ->
            when (loan.status) {
                LoanStatus.Pending -> {
                    binding.tvStatus.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ctx.getColorFromId(
                                R.color.pending_color
                            )
                        )
                    )
                }

                LoanStatus.Active -> {
                    binding.tvStatus.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ctx.getColorFromId(
                                R.color.active_color
                            )
                        )
                    )
                }

                LoanStatus.Closed -> {
                    binding.tvStatus.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ctx.getColorFromId(
                                R.color.closed_color
                            )
                        )
                    )
                }

                LoanStatus.Rejected -> {
                    binding.tvStatus.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ctx.getColorFromId(
                                R.color.rejected_color
                            )
                        )
                    )
                }
            }
        }

        context?.let {
            // The flag is nullable and only true counts as activated. An activated loan shows the
            // activation card collapsed (false), while null or false hides the card (null).
            if (loan.is_customer_app_activated == true) {
                binding.tvDeviceStatus.text = getString(R.string.activated)
                binding.tvDeviceStatus.setTextColor(it.getColorFromId(R.color.active_color))

                isActivationDetailsShown.value = false
            } else {
                binding.tvDeviceStatus.text = getString(R.string.not_activated)
                binding.tvDeviceStatus.setTextColor(it.getColorFromId(R.color.pending_color))

                isActivationDetailsShown.value = null
            }
        }

        // Closed loans hide both the device-status label and its value.
        if (loan.status == LoanStatus.Closed) {
            binding.tvvDeviceStatus.visibility = View.GONE
            binding.tvDeviceStatus.visibility = View.GONE
        }

        binding.tvLoanId.text =
            getString(R.string.loan_id_colon_template, loan.id.toString())
        binding.tvDeviceName.text =
            String.format("%s %s", loan.mobile_brand, loan.mobile_model)

        // Pending, Rejected and Active loans get a working edit button; Closed loans hide it.
        if (loan.status == LoanStatus.Pending || loan.status == LoanStatus.Rejected || loan.status == LoanStatus.Active) {
            binding.btnEditLoan.visible()
            binding.btnEditLoan.setOnClickListener {
                context?.let {
                    // Opens the loan form with the customer's form and signature settings and this
                    // loan's id; the result goes to loanEditResultLauncher.
                    loanEditResultLauncher.launch(
                        LoanCreateActivity.getIntent(
                            it,
                            loanCustomer.id,
                            loanCustomer.is_loan_form_mandatory,
                            loanCustomer.is_digital_signature_enabled,
                            true,
                            loan.id
                        )
                    )
                }
            }
        } else {
            binding.btnEditLoan.gone()
        }

        binding.tvImeiNo1.text = loan.imei_number_1
        binding.tvImeiNo2.text = loan.imei_number_2
        binding.tvMobilePrice.text = loan.mobile_price
        binding.tvProcessingFees.text = loan.processing_fees
        binding.tvDownPayment.text = loan.down_payment
        binding.tvLoanAmount.text = loan.loan_amount

        // Shows paid over total, for example 3 paid of 12 gives "3/12"; the EMI line uses the same
        // pattern with amount over collection frequency.
        binding.tvInstallmentsPaid.text = String.format(
            "%s/%s",
            loan.installments_paid,
            loan.installments
        )
        binding.tvEmiAmount.text = String.format(
            "%s/%s",
            loan.emi_amount,
            loan.frequency_of_collection
        )

        // EMI start and end dates appear only for full loans.
        if (loan.is_full_loan) {
            binding.tvEmiStartDate.text = loan.emi_start_date
            binding.tvEmiEndDate.text = loan.emi_end_date
            binding.llEmiDates.visible()
        } else {
            binding.llEmiDates.gone()
        }

        binding.tvAmountPaid.text = loan.paid_amount
        binding.tvAmountLeft.text = loan.left_amount

        val nextEmiStatus = loan.next_emi_status
        // The next-EMI row needs both a status object and a full loan. Its color string must be
        // something Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        if (nextEmiStatus != null && loan.is_full_loan) {
            binding.tvNextEmiDate.text = nextEmiStatus.date
            // A count of 5 is shown as "(5)".
            binding.tvNextEmiDayCount.text = "(${nextEmiStatus.count})"
            binding.tvNextEmiDayCount.setTextColor(Color.parseColor(nextEmiStatus.color))

            binding.llNextEmiDate.visible()
        } else {
            binding.llNextEmiDate.gone()
        }

        binding.tvInstallationType.text = loan.installation_on.value

        if (loan.description.isNullOrBlank()) {
            binding.llDesc.gone()
        } else {
            binding.llDesc.visible()
            binding.tvDesc.text = loan.description
        }

        // Pending loans keep the other-actions card, holding the KYC button and a bill button that
        // opens LoanBillDialog.
        if (loan.status == LoanStatus.Pending) {
            binding.llOtherActions.visible()

            binding.btnCompleteKyc.visibility =
                if (loanCustomer.is_kyc_mandatory) View.GONE else View.VISIBLE

            binding.btnCompleteKyc.setOnClickListener {
                context?.let {
                    startActivity(
                        CustomerDetailsActivity.getIntent(it, loanCustomer.id, false, true)
                    )
                }
            }

            // The label depends only on whether a bill already exists, and the dialog receives the
            // current bill, which may be null.
            if (loan.loan_bill.isNullOrBlank()) {
                binding.btnLoanBill.text = getString(R.string.upload_bill)
            } else {
                binding.btnLoanBill.text = getString(R.string.view_update_bill)
            }

            binding.btnLoanBill.setOnClickListener {
                LoanBillDialog.newInstance(loan.id, loan.loan_bill).show(
                    parentFragmentManager,
                    LoanBillDialog.TAG
                )
            }
        } else {
            // For any other status, having no bill hides the whole card. With a bill, the KYC
            // button is hidden and the bill button opens the bill URL directly instead of the
            // dialog.
            if (loan.loan_bill.isNullOrBlank()) {
                binding.llOtherActions.gone()
            } else {
                binding.btnCompleteKyc.gone()

                binding.btnLoanBill.text = getString(R.string.view_bill)

                binding.btnLoanBill.setOnClickListener {
                    context?.openUrl(loan.loan_bill.toString())
                }
            }
        }

        // Each signature button appears only when its signature value is non-blank.
        binding.btnRetailerSign.visibility =
            if (loan.retailer_digital_signature.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.btnCustomerSign.visibility =
            if (loan.customer_digital_signature.isNullOrBlank()) View.GONE else View.VISIBLE

        if (!loan.financier.isNullOrBlank()) {
            binding.llFinancier.visible()
            binding.tvFinancier.text = loan.financier
        } else {
            binding.llFinancier.gone()
        }

        binding.btnGoToProfile.setOnClickListener {
            context?.let {
                startActivity(
                    CustomerDetailsActivity.getIntent(it, loanCustomer.id)
                )
            }
        }

        binding.tvCustomerName.text = loanCustomer.customer_name
        binding.tvCustomerMobileNo.text = loanCustomer.customer_mobile
        binding.tvCustomerAddress.text = loanCustomer.customer_full_address
        binding.tvCustomerStatus.text = loanCustomer.customer_status.display
        binding.tvCustomerStatus.setTextColor(Color.parseColor(loanCustomer.customer_status.color))

        // Approval controls: a Pending loan with show_loan_approval_btn gets approve and reject, a
        // Pending loan without it gets the waiting button, and every other status gets neither.
        if (loan.status == LoanStatus.Pending) {
            if (loan.show_loan_approval_btn) {
                binding.llActions.visible()
                binding.btnWaitingForApproval.gone()

                binding.btnApprove.setOnClickListener {
                    showApproveDialog()
                }
                binding.btnReject.setOnClickListener {
                    showRejectDialog()
                }
            } else {
                binding.llActions.gone()
                binding.btnWaitingForApproval.visible()
            }
        } else {
            binding.llActions.gone()
            binding.btnWaitingForApproval.gone()
        }

        // The rejected-reason row is shown only for Rejected loans.
        if (loan.status == LoanStatus.Rejected) {
            binding.llRejectedReason.visible()
            binding.tvRejectedReason.text = loan.reject_reason
        } else {
            binding.llRejectedReason.gone()
        }

        // Foreclosure needs an Active loan with payment collection enabled.
        if (loan.status == LoanStatus.Active && loan.is_payment_collection_enabled) {
            binding.btnForecloseLoan.visible()
        } else {
            binding.btnForecloseLoan.gone()
        }

        // The locking-app QR button and customer-app activation section are tied to the Active
        // status.
        if (loan.status == LoanStatus.Active) {
            binding.btnLockingAppQR.visible()
            binding.llCustomerAppActivation.visible()
        } else {
            binding.btnLockingAppQR.gone()
            binding.llCustomerAppActivation.gone()
        }

        // naIfEmpty is applied to each customer-device field before display.
        binding.tvDeviceModel.text = loan.customer_device_model.naIfEmpty()
        binding.tvDeviceBrand.text = loan.customer_device_brand.naIfEmpty()
        binding.tvDeviceAndroidVersion.text =
            loan.customer_device_android_version.naIfEmpty()
        binding.tvDevicePhoneNo.text = loan.customer_device_phone_number.naIfEmpty()

        context?.let {
            // Repeats the activation check from above for the activation section's own status
            // label, with the same colors.
            if (loan.is_customer_app_activated == true) {
                binding.tvCustomerAppStatus.text = getString(R.string.activated)
                binding.tvCustomerAppStatus.setTextColor(it.getColorFromId(R.color.active_color))
            } else {
                binding.tvCustomerAppStatus.text = getString(R.string.not_activated)
                binding.tvCustomerAppStatus.setTextColor(it.getColorFromId(R.color.pending_color))
            }
        }

        // The agreement can be downloaded only for Active or Closed loans.
        binding.btnDownloadAgreement.visibility =
            if (loan.status == LoanStatus.Active || loan.status == LoanStatus.Closed) View.VISIBLE else View.GONE

        // Reached only after every field is set, so the main layout appears fully populated and
        // the loading and error views are hidden.
        mainLayoutVisible()
    }

    private fun setResultLaunchers() {
        loanEditResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The result code is ignored; only the presence of a refreshData extra matters,
            // whatever its value.
            val data = it.data
            if (data != null) {
                if (data.hasExtra("refreshData")) {
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
        }

        loanForecloseResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val data = it.data
            if (data != null) {
                if (data.hasExtra("refreshData")) {
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
        }
    }

    /**
     * Nothing is sent until the user confirms; the outcome arrives later through loanApproveData.
     */
    private fun showApproveDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.are_you_sure)
                .setMessage(getString(R.string.are_you_sure_you_want_to_approve_this_loan))
                .setPositiveButton(getString(R.string.approve)) { _, _ ->
                    loanViewModel.approveLoan(loan.id)
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()
        }
    }

    private fun showRejectDialog() {
        context?.let {
            val linearLayout = LinearLayout(requireContext())
            // setPadding takes raw pixels, so this padding does not scale with screen density.
            linearLayout.setPadding(30, 30, 30, 30)

            val loanReasonTil = PrimaryTextField(requireContext())
            loanReasonTil.setHint(getString(R.string.enter_reason))
            loanReasonTil.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            linearLayout.addView(loanReasonTil)

            loanReasonTil.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,

                )

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.reject_loan))
                .setView(linearLayout)
                .setPositiveButton(getString(R.string.reject)) { _, _ ->
                    val reason = loanReasonTil.getText()
                    // The dialog's buttons dismiss it after this listener runs, so after a
                    // blank-reason toast the user must open the reject dialog again.
                    if (reason.isBlank()) {
                        context?.showToast(getString(R.string.reject_reason_is_required))
                        return@setPositiveButton
                    }

                    // The outcome arrives through loanRejectData and is handled by
                    // handleApproveRejectResponse.
                    loanViewModel.rejectLoan(loan.id, reason)
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()

            // Called after show(), so the field is already attached to the dialog's window when
            // the keyboard is requested.
            loanReasonTil.showKeyboard()
        }
    }

    private fun mainLayoutVisible() {
        // Reveals the populated content and hides both the loading and error placeholders.
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }
}
