/*
 * Collects the details of a financed mobile-phone loan for one customer, either to create a new
 * one or to edit an existing one, and submits them through LoanViewModel. Startup runs in a fixed
 * chain: the brand list loads first, and in edit mode its arrival triggers the loan fetch that
 * fills the form. Edits to price, fees, down payment, interest, frequency or EMI count recompute
 * the loan amount and then the EMI amount. On submit, the click handler checks the fields in order
 * and stops at the first failure with a toast. A successful save returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.pelnorix.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityLoanCreateBinding
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.fragments.loan.LoanTermsConditionsFragment
import com.pelnorix.retailer.models.loan.Loan
import com.pelnorix.retailer.models.loan.MobileBrand
import com.pelnorix.retailer.models.loan.MobileModel
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.formatMillisToDate
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.isDouble
import com.pelnorix.retailer.utils.isNotNumeric
import com.pelnorix.retailer.utils.isNumeric
import com.pelnorix.retailer.utils.saveToFile
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.LoanViewModel
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import java.io.File
import kotlin.math.roundToInt

class LoanCreateActivity : BaseActivity(), LoanTermsConditionsFragment.TermsDialogListener {

    companion object {
        /**
         * Builds the launch intent; the extra keys must match the ones read in onCreate. When
         * loanId is left null, onCreate reads it back with its -1 default, which the class treats
         * as "no loan to load".
         */
        fun getIntent(
            context: Context,
            customerId: Int,
            isLoanFormMandatory: Boolean,
            isDigitalSignatureEnabled: Boolean,
            isEditing: Boolean,
            loanId: Int? = null
        ): Intent {
            return Intent(context, LoanCreateActivity::class.java).apply {
                putExtra("customerId", customerId)
                putExtra("isLoanFormMandatory", isLoanFormMandatory)
                putExtra("isDigitalSignatureEnabled", isDigitalSignatureEnabled)
                putExtra("isEditing", isEditing)
                putExtra("loanId", loanId)
            }
        }
    }

    private lateinit var binding: ActivityLoanCreateBinding

    private val loanViewModel: LoanViewModel by viewModels()

    private var customerId: Int = 0
    private var isLoanFormMandatory: Boolean = false
    private var isDigitalSignatureEnabled: Boolean = false
    private var isEditing: Boolean = false
    /**
     * -1 means no existing loan; getLoanInfo skips the network call for it.
     */
    private var loanId: Int = -1
    /**
     * Gate for the terms checkbox listener; onTermsAccepted briefly sets it false so that its own
     * programmatic check does not reopen the terms dialog.
     */
    private var isTermsCheckedByUser = true

    /**
     * 0L means no first EMI date is chosen. Submit validation, the picker's default selection and
     * the value sent to createLoan all test for 0L.
     */
    private var selectedFirstEmiDateInMillis: Long = 0L

    /**
     * Each IMEI field has its own scan launcher, so a scan result is written only into the field
     * that started the scan.
     */
    private lateinit var firstImeiBarcodeLauncher: ActivityResultLauncher<ScanOptions>
    private lateinit var secondImeiBarcodeLauncher: ActivityResultLauncher<ScanOptions>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Missing extras fall back to create mode with optional fields and no signatures.
        customerId = intent.getIntExtra("customerId", 0)
        isEditing = intent.getBooleanExtra("isEditing", false)
        isLoanFormMandatory = intent.getBooleanExtra("isLoanFormMandatory", false)
        isDigitalSignatureEnabled = intent.getBooleanExtra("isDigitalSignatureEnabled", false)
        loanId = intent.getIntExtra("loanId", -1)

        // Starts interest at 0 so the loan-amount formula has a valid rate before the user types
        // one.
        binding.etInterestRate.setText("0")

        // Observers are attached before getMobileBrands, and launchers are registered during
        // onCreate, as registerForActivityResult requires registration before the activity starts.
        init()
        setObservers()
        setResultLaunchers()
        setListeners()

        getMobileBrands()
    }

    /**
     * Switches titles and the button label between create and edit mode. The terms checkbox is
     * hidden while editing, which matches submit only demanding it when not editing.
     */
    private fun init() {
        if (isEditing) {
            binding.toolbar.title = getString(R.string.edit_loan_details)
            binding.btnCreate.setText(getString(R.string.update))
            binding.checkBoxTc.gone()
        } else {
            binding.toolbar.title = getString(R.string.create_new_loan)
            binding.btnCreate.setText(getString(R.string.create))
            binding.checkBoxTc.visible()
        }

        // Signature pads appear only for new loans with digital signature enabled. Submit also
        // skips saving signatures while editing.
        binding.llSignature.visibility =
            if (isDigitalSignatureEnabled && !isEditing) View.VISIBLE else View.GONE

        // In mandatory mode the fields are marked required here, but the actual rules are enforced
        // in the create button handler's isLoanFormMandatory branch.
        if (isLoanFormMandatory) {
            binding.etProcessingFees.setRequired(true)
            binding.etDownPayment.setRequired(true)
            binding.etLoanAmount.setRequired(true)
            binding.etNumberOfEMIs.setRequired(true)
            binding.etEmiAmount.setRequired(true)
            binding.btnFirstEmiDate.setRequired(true)
            binding.dropdownFrequency.setHint(getString(R.string.frequency_of_collection_asterisk))
        }
    }

    /**
     * Only reached from setMobileBrandsData in edit mode, so the loan is filled in after the brand
     * dropdown already exists.
     */
    private fun getLoanInfo() {
        if (loanId != -1) {
            loanViewModel.getLoanInfo(loanId)
        }
    }

    private fun getMobileBrands() {
        loanViewModel.getMobileBrands()
    }

    /**
     * The loan-info and brand observers share the full-screen loading and error views. The model
     * observer ignores loading and errors. Create and update use a dialog instead, so the form
     * stays visible while saving.
     */
    private fun setObservers() {
        loanViewModel.loanInfoData.observe(this) { state ->
            when (state) {
                is ApiResponse.Error -> errorViewVisible(state.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> state.data?.let { successData ->
                    setLoanInfoData(successData.data)
                }
            }
        }

        loanViewModel.mobileBrandsData.observe(this) { state ->
            when (state) {
                is ApiResponse.Error -> errorViewVisible(state.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> state.data?.let { successData ->
                    setMobileBrandsData(successData.data)
                }
            }
        }

        // Model list failures leave the model dropdown as it was, without switching to the error
        // view.
        loanViewModel.mobileModelsData.observe(this) { state ->
            when (state) {
                is ApiResponse.Error -> {
                }

                is ApiResponse.Loading -> {
                }

                is ApiResponse.Success -> state.data?.let { successData ->
                    setMobileModelsData(successData.data)
                }
            }
        }

        // Handles the create or update request started from btnCreate.
        loanViewModel.loanCreateData.observe(this) { state ->
            when (state) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(state.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // The result is sent only when success carries data. A success with null data
                    // just closes the dialog and the screen stays open.
                    state.data?.let { successData ->
                        showToast(successData.message)
                        // send result back
                        val resultIntent = Intent().apply {
                            putExtra("refreshData", true)
                            // The caller must read the loan id under this exact key, "loadId".
                            putExtra("loadId", successData.data?.loan_id)
                        }
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
        }

    }

    /**
     * Picking a brand requests that brand's models, which arrive through mobileModelsData. In edit
     * mode the main layout stays hidden until setLoanInfoData finishes.
     */
    private fun setMobileBrandsData(data: List<MobileBrand>) {
        binding.etMobileBrand.setCustomItems(data, { it.name }) {
            loanViewModel.getMobileModels(it.id)
        }

        if (!isEditing) {
            mainLayoutVisible()
        } else {
            getLoanInfo()
        }
    }

    /**
     * Selecting a model needs no follow-up action, so the callback is empty.
     */
    private fun setMobileModelsData(data: List<MobileModel>) {
        binding.etMobileModel.setCustomItems(data, { it.name }) { }
    }

    /**
     * Copies a fetched loan into the form, then decides which parts stay editable. The watched
     * fields already have their TextWatchers attached by setListeners at this point.
     */
    private fun setLoanInfoData(data: Loan) {
        when (data.installation_on) {
            InstallationType.NEW_DEVICE -> binding.rgInstallationType.check(R.id.radioNewPhone)
            InstallationType.OLD_DEVICE -> binding.rgInstallationType.check(R.id.radioOldPhone)
        }
        binding.etMobileBrand.setText(data.mobile_brand)
        binding.etMobileModel.setText(data.mobile_model)
        binding.etImei1.setText(data.imei_number_1)
        binding.etImei2.setText(data.imei_number_2)
        binding.etMobilePrice.setText(data.mobile_price)
        binding.etProcessingFees.setText(data.processing_fees)
        binding.etDownPayment.setText(data.down_payment)
        binding.etLoanAmount.setText(data.loan_amount)
        binding.etNumberOfEMIs.setText(data.installments.toString())
        binding.etEmiAmount.setText(data.emi_amount)
        binding.etInterestRate.setText(data.interest_rate.toString())

        // Parse backend date string to milliseconds
        val dateFormat = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault())
        // The date is parsed as "dd-MM-yyyy". A null result leaves selectedFirstEmiDateInMillis at
        // its current value.
        val parsedDate = dateFormat.parse(data.emi_start_date)
        parsedDate?.let {
            val calendar = java.util.Calendar.getInstance()
            calendar.time = it

            // Moves the parsed midnight forward by 5 hours 30 minutes before storing it. For
            // example, 00:00 on a given day becomes 05:30 on that day.
            calendar.add(java.util.Calendar.HOUR_OF_DAY, 5)
            calendar.add(java.util.Calendar.MINUTE, 30)

            // The date is kept only for full loans; otherwise it stays 0L, so the button shows no
            // date and submit sends null.
            selectedFirstEmiDateInMillis = if (data.is_full_loan) calendar.time.time else 0L
        }

        if (selectedFirstEmiDateInMillis != 0L) {
            binding.btnFirstEmiDate.setText(selectedFirstEmiDateInMillis.formatMillisToDate())
        }

        binding.dropdownFrequency.setText(data.frequency_of_collection)
        binding.dropdownFinancier.setText(data.financier)
        data.description?.let {
            binding.etDesc.setText(it)
        }
        val isAutoLockEnabled = data.autolock_device
        binding.switchAutoLock.isChecked(isAutoLockEnabled)
        // If the customer app is active, the installation type and IMEI rows are hidden. The IMEI
        // fields still hold the loan's values, and submit still validates them.
        if (data.is_customer_app_activated == true) {
            binding.cvInstallationType.gone()
            binding.llImei1.gone()
            binding.llImei2.gone()
        }

        // Once any installment is paid, the inputs that drive the repayment schedule are locked.
        if (data.installments_paid > 0) {
            binding.etMobilePrice.isEnabled = false
            binding.etProcessingFees.isEnabled = false
            binding.etDownPayment.isEnabled = false
            binding.dropdownFrequency.isEnabled = false
            binding.etNumberOfEMIs.isEnabled = false
            binding.etInterestRate.isEnabled = false
            binding.btnFirstEmiDate.isEnabled = false
        }

        mainLayoutVisible()
    }

    /**
     * A cancelled scan returns null contents, which leaves the field unchanged.
     */
    private fun setResultLaunchers() {
        firstImeiBarcodeLauncher = registerForActivityResult(ScanContract()) { result ->
            if (result.contents != null) {
                binding.etImei1.setText(result.contents)
            }
        }
        secondImeiBarcodeLauncher = registerForActivityResult(ScanContract()) { result ->
            if (result.contents != null) {
                binding.etImei2.setText(result.contents)
            }
        }
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.btnScanImei1.setOnClickListener {
            firstImeiBarcodeLauncher.launch(ScanOptions())
        }

        binding.btnScanImei2.setOnClickListener {
            secondImeiBarcodeLauncher.launch(ScanOptions())
        }

        binding.btnFirstEmiDate.setOnClickListener {
            // The picker opens on the stored date, or one month from today when none is chosen
            // yet.
            val currentSelection =
                selectedFirstEmiDateInMillis.takeIf { it != 0L } ?: java.util.Calendar.getInstance()
                    .apply { add(java.util.Calendar.MONTH, 1) }.timeInMillis

            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_first_emi_date))
                .setSelection(currentSelection)
                .build()

            // Stores the picker's raw selection in milliseconds; formatMillisToDate turns the same
            // value into the text shown and sent.
            picker.addOnPositiveButtonClickListener { _ ->
                picker.selection?.let {
                    selectedFirstEmiDateInMillis = it
                    val formattedDate = selectedFirstEmiDateInMillis.formatMillisToDate()
                    binding.btnFirstEmiDate.setText(formattedDate)
                }
            }

            picker.show(supportFragmentManager, "FirstEmiDatePicker")
        }

        // Every input of the loan formula gets the same watcher. Any keystroke reruns
        // calculateLoanAmount, which always ends by recalculating the EMI amount.
        binding.etProcessingFees.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etMobilePrice.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etDownPayment.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etInterestRate.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.dropdownFrequency.autoCompleteTxtView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etNumberOfEMIs.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        // A user tick is undone and replaced by the terms dialog; only onTermsAccepted can leave
        // the box checked.
        binding.checkBoxTc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isTermsCheckedByUser) {
                // The uncheck is posted so it runs after the current check-change dispatch has
                // finished.
                binding.checkBoxTc.post { binding.checkBoxTc.isChecked = false }
                LoanTermsConditionsFragment.newInstance()
                    .show(supportFragmentManager, LoanTermsConditionsFragment.TAG)
            }
        }

        binding.btnClearRetailerSign.setOnClickListener {
            binding.spRetailer.clear()
        }

        binding.btnClearCustomerSign.setOnClickListener {
            binding.spCustomer.clear()
        }

        // Reads every field, runs the checks in a fixed order, and calls createLoan only if all of
        // them pass. Each failure shows one toast and returns, so the user sees only the first
        // problem.
        binding.btnCreate.setOnClickListener {
            val mobileBrand = binding.etMobileBrand.getText()
            val mobileModel = binding.etMobileModel.getText()
            val imeiNumber1 = binding.etImei1.getText()
            val imeiNumber2 = binding.etImei2.getText()
            val mobilePrice = binding.etMobilePrice.getText()
            val processingFees = binding.etProcessingFees.getText()
            val interestRate = binding.etInterestRate.getText()
            val downPayment = binding.etDownPayment.getText()
            val loanAmount = binding.etLoanAmount.getText()
            val numberOfEMIs = binding.etNumberOfEMIs.getText()
            val frequency = binding.dropdownFrequency.getText()
            val financier = binding.dropdownFinancier.getText()
            val description = binding.etDesc.getText()
            // Any radio id other than the two known buttons counts as no selection.
            val installationType = when (binding.rgInstallationType.checkedRadioButtonId) {
                R.id.radioNewPhone -> InstallationType.NEW_DEVICE
                R.id.radioOldPhone -> InstallationType.OLD_DEVICE
                else -> null
            }

            if (installationType == null) {
                showToast(getString(R.string.installation_type_is_required))
                return@setOnClickListener
            }

            if (mobileBrand.isBlank()) {
                showToast(getString(R.string.mobile_brand_is_required))
                return@setOnClickListener
            }

            if (mobileModel.isBlank()) {
                showToast(getString(R.string.mobile_model_is_required))
                return@setOnClickListener
            }

            // An IMEI must be numeric and exactly 15 characters long. Both IMEIs are required in
            // both modes.
            if (!imeiNumber1.isNotNumeric() && imeiNumber1.length == 15) {
                // Valid IMEI 1
            } else {
                showToast(getString(R.string.imei_number_1_should_be_15_digits_long))
                return@setOnClickListener
            }

            if (!imeiNumber2.isNotNumeric() && imeiNumber2.length == 15) {
                // Valid IMEI 2
            } else {
                showToast(getString(R.string.imei_number_2_should_be_15_digits_long))
                return@setOnClickListener
            }

            if (mobilePrice.isNotNumeric()) {
                showToast(getString(R.string.mobile_price_is_not_valid))
                return@setOnClickListener
            }

            // Mandatory mode requires fees, down payment, EMI count, first EMI date and frequency.
            // Otherwise these are checked only when filled in. In both modes the down payment must
            // be below the mobile price, for example 12000 against 12000 is rejected.
            if (isLoanFormMandatory) {
                if (processingFees.isNotNumeric()) {
                    showToast(getString(R.string.processing_fees_is_not_valid))
                    return@setOnClickListener
                }

                if (downPayment.isNotNumeric()) {
                    showToast(getString(R.string.down_payment_is_not_valid))
                    return@setOnClickListener
                }

                // Both values have already passed numeric checks, so toInt runs only on values
                // that isNotNumeric accepted.
                if (downPayment.toInt() >= mobilePrice.toInt()) {
                    showToast(
                        getString(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price)
                    )
                    return@setOnClickListener
                }

                if (numberOfEMIs.isNotNumeric()) {
                    showToast(getString(R.string.number_of_emis_are_not_valid))
                    return@setOnClickListener
                }

                if (selectedFirstEmiDateInMillis == 0L) {
                    showToast(getString(R.string.first_emi_date_selection_is_required))
                    return@setOnClickListener
                }

                if (frequency.isBlank()) {
                    showToast(getString(R.string.frequency_of_collection_is_required))
                    return@setOnClickListener
                }
            } else {
                if (processingFees.isNotBlank() && processingFees.isNotNumeric()) {
                    showToast(getString(R.string.processing_fees_is_not_valid))
                    return@setOnClickListener
                }

                if (downPayment.isNotBlank() && downPayment.isNotNumeric()) {
                    showToast(getString(R.string.down_payment_is_not_valid))
                    return@setOnClickListener
                }

                if (downPayment.isNotBlank() && downPayment.toInt() >= mobilePrice.toInt()) {
                    showToast(
                        getString(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price)
                    )
                    return@setOnClickListener
                }

                if (numberOfEMIs.isNotBlank() && numberOfEMIs.isNotNumeric()) {
                    showToast(getString(R.string.number_of_emis_are_not_valid))
                    return@setOnClickListener
                }
            }

            // Only new loans need the terms box ticked, since the box is hidden while editing.
            if (!isEditing) {
                if (binding.checkBoxTc.isChecked.not()) {
                    showToast(getString(R.string.accept_loan_terms_conditions))
                    return@setOnClickListener
                }
            }

            // A signature file is written only for a new loan with a non-empty pad. A save failure
            // becomes null, and the loan is then submitted without that signature path.
            val retailerSignatureFile: File? = if (binding.spRetailer.isEmpty) {
                null
            } else {
                if (isEditing) {
                    null
                } else {
                    try {
                        binding.spRetailer.getSignatureBitmap().saveToFile(this)
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val customerSignatureFile: File? = if (binding.spCustomer.isEmpty) {
                null
            } else {
                if (isEditing) {
                    null
                } else {
                    try {
                        binding.spCustomer.getSignatureBitmap().saveToFile(this)
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val retailerSignaturePath = retailerSignatureFile?.absolutePath
            val customerSignaturePath = customerSignatureFile?.absolutePath

            // An unset date is sent as null rather than as a formatted 0L.
            val firstEmiDate = if (selectedFirstEmiDateInMillis == 0L) {
                null
            } else {
                selectedFirstEmiDateInMillis.formatMillisToDate()
            }

            // The same call serves create and update. isEditing and loanId tell the view model
            // which one it is, and the result arrives in the loanCreateData observer.
            loanViewModel.createLoan(
                customerId,
                installationType,
                mobileBrand,
                mobileModel,
                mobilePrice,
                processingFees,
                interestRate,
                downPayment,
                imeiNumber1,
                imeiNumber2,
                loanAmount,
                description,
                numberOfEMIs,
                frequency,
                financier,
                retailerSignaturePath,
                customerSignaturePath,
                firstEmiDate,
                binding.switchAutoLock.isChecked(),
                isEditing,
                loanId
            )
        }
    }

    /**
     * Number of collection periods per year for the chosen frequency, matched case-insensitively.
     * An empty or unknown frequency counts as monthly (12).
     */
    private fun getFrequencyDivisor(): Int {
        return when (binding.dropdownFrequency.getText().lowercase()) {
            "daily" -> 365
            "weekly" -> 52
            "monthly" -> 12
            "yearly" -> 1
            else -> 12 // Default to monthly
        }
    }

    /**
     * Loan amount = (price − down payment) + processing fees + simple interest on that principal
     * over the EMI period in years. For example, price 12000, down payment 2000, fees 500, rate
     * 12, 6 monthly EMIs: principal 10000, interest 10000 × 0.12 × 6/12 = 600, loan 11100.
     */
    private fun calculateLoanAmount() {
        val downPaymentStr = binding.etDownPayment.getText("0")
        val rateOfInterestStr = binding.etInterestRate.getText("0")
        val numberOfEmisStr = binding.etNumberOfEMIs.getText("0")

        // An invalid down payment clears the loan amount. The EMI step then leaves the EMI field
        // unchanged, unless the EMI count itself is invalid.
        if (downPaymentStr.isBlank() || !downPaymentStr.isNumeric()) {
            binding.etLoanAmount.setText("")
            calculateEmiAmount()
            return
        }

        val mobilePriceStr = binding.etMobilePrice.getText()
        val processingFeesStr = binding.etProcessingFees.getText("0")

        // Recalculate only when every input of the formula is valid; otherwise keep the current amount
        if (mobilePriceStr.isNotBlank() && mobilePriceStr.isNumeric() &&
            processingFeesStr.isNotBlank() && processingFeesStr.isNumeric() &&
            rateOfInterestStr.isDouble() && numberOfEmisStr.isNumeric()
        ) {
            val mobilePrice = mobilePriceStr.toInt()
            val downPayment = downPaymentStr.toInt()
            val processingFees = processingFeesStr.toInt()
            val rateOfInterest = rateOfInterestStr.toDouble()
            val numberOfEmis = numberOfEmisStr.toDouble()

            // With weekly collection and 10 EMIs, interest is 10000 × 0.12 × 10/52 ≈ 230.77, and
            // the total of 10730.77 rounds to 10731.
            val principal = mobilePrice - downPayment
            val interest =
                principal * (rateOfInterest / 100) * (numberOfEmis / getFrequencyDivisor())
            val calculatedLoanAmount = (principal + processingFees + interest).roundToInt()

            binding.etLoanAmount.setText(calculatedLoanAmount.toString())
        }

        // The loan-amount field has no watcher, so the EMI amount has to be refreshed explicitly
        // here.
        calculateEmiAmount()
    }

    /**
     * Divides the loan amount shown on screen by the EMI count, so a typed or server-filled amount
     * is used as well as a calculated one.
     */
    private fun calculateEmiAmount() {
        val numberOfEMIsStr = binding.etNumberOfEMIs.getText()

        // A count of 0 or less is rejected here, before the division below can run.
        if (numberOfEMIsStr.isBlank() || !numberOfEMIsStr.isNumeric() || numberOfEMIsStr.toInt() <= 0) {
            // If EMIs count is not entered or invalid, EMI amount is cleared
            binding.etEmiAmount.setText("")
            return
        }

        val numberOfEMIs = numberOfEMIsStr.toInt()

        val loanAmountStr = binding.etLoanAmount.getText() // Use current UI value

        if (loanAmountStr.isNotBlank() && loanAmountStr.isNumeric()) {
            val loanAmount = loanAmountStr.toInt()
            // The remainder is dropped. For example, 11100 / 7 gives 1585, and the leftover 5 is
            // not in any installment.
            val calculatedEmiAmount = loanAmount / numberOfEMIs // Integer division
            binding.etEmiAmount.setText(calculatedEmiAmount.toString())
        }
    }

    /**
     * The three views are toggled as a group so only one of content, loading or error is visible
     * at a time.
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
        // Retry restarts at the brand fetch for any failure. In edit mode that fetch chains back
        // into getLoanInfo.
        binding.errorView.btnTryAgain.setOnClickListener {
            getMobileBrands()
        }
    }

    /**
     * The flag is cleared around the programmatic check so the checkbox listener does not undo it
     * and reopen the dialog.
     */
    override fun onTermsAccepted() {
        isTermsCheckedByUser = false
        binding.checkBoxTc.isChecked = true
        isTermsCheckedByUser = true
    }
}
