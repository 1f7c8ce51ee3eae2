/*
 * Shows a form that records one loan's next EMI installment or forecloses the loan, depending on
 * the isForeclose extra. onCreate reads the extras and shapes the form for that mode. It then
 * attaches listeners and observers before getData asks LoanViewModel for the loan. The loan info
 * fills the amount and the installment date. The create button checks the input and calls
 * createInstallment or forecloseLoan, and a successful response returns a refreshData extra and
 * closes the screen.
 */
package com.pelnorix.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityCreateInstallmentBinding
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.loan.Loan
import com.pelnorix.retailer.models.loan.LoanInfoData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.LoanViewModel

class CreateInstallmentActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateInstallmentBinding
    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Falls back to 0 when the extra is absent, and is passed as is to every view model call.
     */
    private var loanId: Int = 0
    private var isForeclose: Boolean = false
    /**
     * Stays empty until setData copies next_emi_status.date into it, and is sent only in
     * installment mode.
     */
    private var installmentDate: String = ""

    companion object {
        /**
         * The extra keys must match those read in onCreate, and isForeclose defaults to
         * installment mode.
         */
        fun getIntent(context: Context, loanId: Int, isForeclose: Boolean = false): Intent {
            val intent = Intent(context, CreateInstallmentActivity::class.java)
            intent.putExtra("loanId", loanId)
            intent.putExtra("isForeclose", isForeclose)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateInstallmentBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        applyPaddingForSystemViews()

        loanId = intent.getIntExtra("loanId", 0)
        isForeclose = intent.getBooleanExtra("isForeclose", false)

        // Foreclose mode hides the date field and asks for a password, while installment mode does
        // the reverse. The button handler only requires the password when isForeclose is true.
        if (isForeclose) {
            binding.etAmount.setHint(getString(R.string.amount))
            binding.toolbar.title = getString(R.string.foreclose_loan)
            binding.etInstallmentDate.gone()
            binding.etPassword.visible()
        } else {
            binding.etAmount.setHint(getString(R.string.emi_amount))
            binding.etInstallmentDate.visible()
            binding.etPassword.gone()
        }

        setListeners()
        setObservers()
        // Also called by the error view's retry button, so a failed load can be repeated with the
        // same loanId.
        getData()
    }

    private fun getData() {
        loanViewModel.getLoanInfo(loanId)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Checks run in order, payment mode first and then the password in foreclose mode only.
        // Remarks may be blank.
        binding.btnCreate.setOnClickListener {
            val paymentMode = binding.dropdownPaymentMode.getText()
            val remarks = binding.etRemarks.getText()
            val password = binding.etPassword.getText()

            if (paymentMode.isBlank()) {
                showToast(getString(R.string.payment_mode_is_required))
                return@setOnClickListener
            }

            if (isForeclose && password.isBlank()) {
                showToast(getString(R.string.enter_password_to_proceed))
                return@setOnClickListener
            }

            if (isForeclose) {
                loanViewModel.forecloseLoan(loanId, paymentMode, remarks, password)
            } else {
                loanViewModel.createInstallment(loanId, installmentDate, paymentMode, remarks)
            }
        }
    }

    private fun setObservers() {
        // The loan lookup switches whole-screen sections (loading, error, main). The two submit
        // calls below use a loading dialog instead, so the form stays in place.
        loanViewModel.loanInfoData.observe(this) { res ->
            when (res) {
                is ApiResponse.Error -> errorViewVisible(res.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    // A Success with a null body leaves the loading view showing, because
                    // mainLayoutVisible is reached only through setData.
                    res.data?.let {
                        setData(it.data)
                    }
                }
            }
        }

        loanViewModel.installmentCreateData.observe(this) { res ->
            when (res) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(res.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // If the body is null, the dialog closes but the screen stays open with no
                    // message.
                    res.data?.let {
                        showToast(it.message)

                        val returnIntent = Intent()
                        returnIntent.putExtra("refreshData", true)
                        // Result code RESULT_CANCELED + 100 (that is, 100) carries the
                        // "refreshData" extra; the callers reload on that extra alone and do
                        // not check the code.
                        setResult(RESULT_CANCELED + 100, returnIntent)
                        finish()
                    }
                }
            }
        }

        loanViewModel.forecloseLoanData.observe(this) { res ->
            when (res) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(res.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    res.data?.let {
                        showToast(it.message)

                        val returnIntent = Intent()
                        returnIntent.putExtra("refreshData", true)
                        // This gives the same result code and extra as the installment path, so
                        // callers handle both outcomes alike.
                        setResult(RESULT_CANCELED + 100, returnIntent)
                        finish()
                    }
                }
            }
        }
    }

    private fun setData(data: Loan) {
        // The amount is prefilled with emi_amount for an installment or left_amount for a
        // foreclosure.
        if (isForeclose.not()) {
            binding.etAmount.setText(data.emi_amount)
        } else {
            binding.etAmount.setText(data.left_amount)
        }

        // No upcoming EMI date means every installment is already paid
        if (data.next_emi_status?.date.isNullOrBlank().not()) {
            installmentDate = data.next_emi_status?.date ?: ""
            binding.etInstallmentDate.setText(installmentDate)
            mainLayoutVisible()
        } else {
            showToast(getString(R.string.all_emis_for_this_loan_are_paid))
            finish()
        }
    }

    /**
     * Each of these three helpers makes exactly one of the main, loading and error sections
     * visible and hides the other two.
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
        // The listener is replaced on every error, so repeated failures never stack retry
        // handlers.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }

}
