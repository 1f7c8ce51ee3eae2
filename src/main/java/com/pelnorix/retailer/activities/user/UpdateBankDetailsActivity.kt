/*
 * Loads the user's profile so its four bank fields can be edited, then sends the changed values
 * back. onCreate registers the click handlers and the two LiveData observers before getData
 * requests the profile. The profile stream switches the screen between loading, error and form
 * views, and fills the form on success. The update button checks the fields and calls
 * updateBankDetails, whose stream shows a blocking dialog and closes the activity once a non-null
 * response arrives.
 */
package com.pelnorix.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityUpdateBankDetailsBinding
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.user.User
import com.pelnorix.retailer.models.user.UserData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.UserViewModel

class UpdateBankDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityUpdateBankDetailsBinding

    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        setListeners()
        setObservers()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnUpdate.setOnClickListener {
            val bankName = binding.etBankName.getText()
            val bankAccountNumber = binding.etBankAccountNo.getText()
            val bankAccountHolderName = binding.etBankAccountHolderName.getText()
            val ifscCode = binding.etIfscCode.getText()

            // The checks run in form order and stop at the first blank field, so only one toast
            // shows per tap; isBlank also rejects input made only of spaces, such as "   ".
            if (bankName.isBlank()) {
                showToast(getString(R.string.bank_name_is_required))
                return@setOnClickListener
            }

            if (bankAccountNumber.isBlank()) {
                showToast(getString(R.string.bank_account_number_is_required))
                return@setOnClickListener
            }

            if (bankAccountHolderName.isBlank()) {
                showToast(getString(R.string.bank_account_holder_name_is_required))
                return@setOnClickListener
            }

            if (ifscCode.isBlank()) {
                showToast(getString(R.string.ifsc_code_is_required))
                return@setOnClickListener
            }

            // The four values go to the view model exactly as getText returned them; nothing here
            // checks their format.
            userViewModel.updateBankDetails(
                bankName,
                bankAccountNumber,
                bankAccountHolderName,
                ifscCode
            )
        }
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setObservers() {
        // A Success whose data is null matches no action here, so whichever view was last shown
        // stays visible.
        userViewModel.userData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> response.data?.let { setData(it.data) }
            }
        }

        // Loading shows a modal dialog, and both Error and Success close it before acting.
        userViewModel.bankDetailsUpdateData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    this@UpdateBankDetailsActivity.showToast(response.errorMessage)
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    val data = response.data
                    // With null data the dialog is already closed but the activity stays open, so
                    // the user can try again.
                    if (data != null) {
                        this@UpdateBankDetailsActivity.showToast(data.message)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Fills the form first and only then reveals it, so the fields never appear empty before the
     * values arrive.
     */
    private fun setData(data: User) {
        binding.etBankName.setText(data.bank_name)
        binding.etBankAccountNo.setText(data.bank_account_number)
        binding.etBankAccountHolderName.setText(data.bank_account_holder_name)
        binding.etIfscCode.setText(data.ifsc_code)

        mainLayoutVisible()
    }

    /**
     * Each of the three view helpers shows exactly one of the form, loading and error views and
     * hides the other two.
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

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Try again reruns getData, so the loading view and then the result replace this error
        // view; the listener is set again each time an error is shown.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
