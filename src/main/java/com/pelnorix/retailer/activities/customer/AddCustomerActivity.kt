/*
 * Creates a new customer or edits an existing one, depending on the extras read in onCreate. In
 * edit mode it fetches the customer through CustomerViewModel, and the customerData observer
 * switches between the main, loading and error layouts. In create mode the form and image picker
 * show at once. The create button checks the name and mobile, then passes them with the picked
 * image path and the edit flag to the view model. The customerCreateData result then drives a
 * loading dialog, a toast and the screen's finish. onCreate registers the observers before getData
 * can run.
 */
package com.pelnorix.retailer.activities.customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityAddCustomerBinding
import com.pelnorix.retailer.models.customer.Customer
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel
import io.github.catlandor.imagepicker.ImagePicker

class AddCustomerActivity : BaseActivity() {

    private lateinit var binding: ActivityAddCustomerBinding
    private var isEditing: Boolean = false
    private val customerViewModel: CustomerViewModel by viewModels()
    private var selectedCustomerImage: String? = null
    /**
     * The -1 default stands for no customer; getCustomer and the update call use this id only in
     * edit mode.
     */
    private var customerId: Int = -1

    companion object {
        /**
         * The extra keys "isEditing" and "customerId" must match the ones read in onCreate; with
         * the defaults the screen opens in create mode.
         */
        fun getIntent(
            context: Context, isEditing: Boolean = false, customerId: Int = -1
        ): Intent {
            val intent = Intent(context, AddCustomerActivity::class.java)
            intent.putExtra("isEditing", isEditing)
            intent.putExtra("customerId", customerId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        isEditing = intent.getBooleanExtra("isEditing", false)
        customerId = intent.getIntExtra("customerId", -1)

        // In edit mode the image section is hidden, so selectedCustomerImage stays null when an
        // update is sent.
        binding.llCustomerImage.visibility = if(isEditing) View.GONE else View.VISIBLE

        binding.toolbar.title = if (isEditing) getString(R.string.edit_customer) else getString(R.string.add_customer)
        binding.btnCreate.setText(if (isEditing) getString(R.string.update) else getString(R.string.create))

        // Back only finishes, so the result stays the default cancelled code and the caller does
        // not reload.
        onBackPressedDispatcher.addCallback { finish() }
        // Toolbar navigation goes through the dispatcher, so it runs the same finish callback as
        // the system back action.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        setObservers()
        setListeners()
        // In edit mode the form stays hidden until getCustomer answers; setData reveals it.
        if(isEditing) getData() else mainLayoutVisible()
    }

    private fun setListeners() {
        binding.btnCreate.setOnClickListener {
            val customerName = binding.etName.getText()
            val customerMobile = binding.etMobileNo.getText()

            if (customerName.isBlank()) {
                showToast(getString(R.string.customer_name_is_required))
                return@setOnClickListener
            } else if (customerMobile.length < 10) {
                showToast(getString(R.string.customer_mobile_no_must_be_10_digits_long))
                return@setOnClickListener
            }

            customerViewModel.createCustomer(
                customerName, customerMobile, selectedCustomerImage, isEditing, customerId
            )
        }

        // This registration happens inside onCreate, because activity result launchers must be
        // registered before the activity starts.
        binding.btnPickCustomerImage.setResultLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handlePickedImage(result) { uri, path ->
                    binding.btnPickCustomerImage.setImageUri(uri)
                    // The file path is what createCustomer later receives; the Uri is only used
                    // for the on-screen preview.
                    selectedCustomerImage = path
                }
            })
    }

    private fun getData() = customerViewModel.getCustomer(customerId)

    private fun setObservers() {
        // While a create or update runs, a dialog is shown over the form instead of swapping
        // layouts, so the typed values stay in place.
        customerViewModel.customerCreateData.observe(this) {
            when (it) {
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { customerCreateData ->
                        showToast(customerCreateData.message)

                        // A new customer opens its details screen as just added (its loan form opens
                        // once KYC is approved: showCreateLoanFormOnApprove); an edit
                        // returns RESULT_OK so the caller can reload, and both paths finish this
                        // screen.
                        if (!isEditing) {
                            startActivity(
                                CustomerDetailsActivity.getIntent(
                                    this,
                                    customerCreateData.data!!.customer_id,
                                    showCreateLoanFormOnApprove = true
                                )
                            )
                        } else {
                            setResult(RESULT_OK)
                        }

                        finish()
                    }
                }

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
            }
        }

        // A Success with null data leaves whichever layout was showing, normally the loading view.
        customerViewModel.customerData.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> response.data?.let { customerData -> setData(customerData.data) }
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
            }
        }
    }

    /**
     * Only an OK result reaches the callback, and only if FileUtils.getPath resolves a path; if it
     * returns null, the earlier selection is kept. Codes other than OK and RESULT_ERROR, such as a
     * cancel, are ignored.
     */
    private fun handlePickedImage(result: ActivityResult, callback: (Uri, String) -> Unit) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val fileUri: Uri = result.data?.data!!
                FileUtils.getPath(this, fileUri)?.let { filePath ->
                    callback(fileUri, filePath)
                }
            }
            ImagePicker.RESULT_ERROR -> {
                val error = ImagePicker.getError(result.data)
                showToast(error)
            }
        }
    }

    /**
     * Only the name and mobile are filled in, since the image section is hidden while editing.
     */
    private fun setData(data: Customer) {
        binding.etName.setText(data.customer_name)
        binding.etMobileNo.setText(data.customer_mobile)

        mainLayoutVisible()
    }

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

    /**
     * A new try-again listener replaces the old one each time. Pressing it reruns getData, which
     * leads back through the loading view to the main or error layout.
     */
    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE

        binding.errorView.tvError.text = errorMsg

        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
