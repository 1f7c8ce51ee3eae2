/*
 * Lets the user review and resubmit Aadhaar, PAN and GSTIN details, including Aadhaar front and
 * back photos and a PAN photo. onCreate registers image-picker launchers, click listeners and
 * LiveData observers, then requests the profile. The profile observer fills the form and switches
 * between the loading, error and main views. Picked images are resolved to file paths and kept in
 * three fields. The update button sends those paths to the view model together with the typed
 * numbers, and a successful update shows the server message and closes the screen.
 */
package com.pelnorix.retailer.activities.user

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityUpdateDocumentsBinding
import com.pelnorix.retailer.models.user.User
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.UserViewModel
import io.github.catlandor.imagepicker.ImagePicker

class UpdateDocumentsActivity : BaseActivity() {
    private lateinit var binding:ActivityUpdateDocumentsBinding
    private val userViewModel:UserViewModel by viewModels()
    /**
     * Each of these holds a path only after a pick whose path lookup succeeds. Otherwise
     * updateDocuments receives the initial value unchanged.
     */
    private var selectedFrontAadhaarImage=""
    private var selectedBackAadhaarImage=""
    private var selectedPanCardImage=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityUpdateDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // registerForActivityResult must run before the activity reaches STARTED, so the launchers
        // are created here in onCreate and not later.
        setResultLaunchers()
        setListeners()
        setObservers()
        getData()
    }

    private fun setListeners(){
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnUpdate.setOnClickListener {
            // The numbers are read at click time, so manual edits override the values prefilled by
            // setData.
            val aadhaarNumber=binding.etAadhaarNumber.getText()
            val panCardNumber=binding.etPanNumber.getText()
            val gstIn=binding.etGstNo.getText()
            userViewModel.updateDocuments(
                aadhaarCardNo = aadhaarNumber,
                panNo = panCardNumber,
                gstNo = gstIn,
                aadhaarCardFrontPhoto = selectedFrontAadhaarImage,
                aadhaarCardBackPhoto = selectedBackAadhaarImage,
                panPhoto = selectedPanCardImage
            )
        }
    }

    private fun setResultLaunchers(){
        binding.btnSelectPanCardImage.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handlePanPickedImage))
        // Both Aadhaar buttons share one handler, and the boolean decides which preview and which
        // path field the result goes to.
        binding.btnSelectAadhaarFrontImage.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult(),{handleAadhaarPickedImage(it,true)}))
        binding.btnSelectAadhaarBackImage.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult(),{handleAadhaarPickedImage(it,false)}))
    }

    private fun getData(){
        userViewModel.getProfile()
    }

    private fun setObservers(){
        // Profile loading drives the whole screen. Loading and Error swap the form out, and only a
        // Success with a non-null body fills the form and reveals it.
        userViewModel.userData.observe(this){response->
            when(response){
                is ApiResponse.Error->{
                    errorViewVisible(response.errorMessage)
                }
                is ApiResponse.Loading->{
                    loadingViewVisible()
                }
                is ApiResponse.Success->{
                    response.data?.let {data->
                        setData(data.data)
                    }
                }
            }
        }
        // The update request uses a dialog instead of swapping layouts, so the form stays visible.
        // An error closes the dialog and keeps the screen open for another attempt, while success
        // with a body finishes the activity.
        userViewModel.documentsUpdateData.observe(this){response->
            when(response){
                is ApiResponse.Error->{
                    closeLoadingDialog()
                    showToast(response.errorMessage)
                }
                is ApiResponse.Loading->{
                    showLoadingDialog()
                }
                is ApiResponse.Success->{
                    closeLoadingDialog()
                    response.data?.let {baseResponse->
                        showToast(baseResponse.message)
                        finish()
                    }
                }
            }
        }
    }

    private fun setData(data: User){
        binding.etAadhaarNumber.setText(data.aadhaar_card_number)
        binding.etPanNumber.setText(data.pan_card_number)
        binding.etGstNo.setText(data.gstin)
        binding.btnSelectAadhaarBackImage.loadNetworkImage(data.aadhaar_card_back_photo,data.updated_at)
        binding.btnSelectAadhaarFrontImage.loadNetworkImage(data.aadhaar_card_front_photo,data.updated_at)
        binding.btnSelectPanCardImage.loadNetworkImage(data.pan_card_photo,data.updated_at)
        // The form is made visible only after every field and preview has been set.
        mainLayoutVisible()
    }

    private fun handleAadhaarPickedImage(result: ActivityResult,isFrontImage:Boolean) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val uri = result.data?.data!!
                // If no path can be resolved, neither the preview nor the stored path changes, so
                // any earlier pick is kept.
                FileUtils.getPath(this, uri)?.let {
                    when (isFrontImage) {
                        true -> {
                            binding.btnSelectAadhaarFrontImage.setImageUri(uri)
                            selectedFrontAadhaarImage = it
                        }

                        false -> {
                            binding.btnSelectAadhaarBackImage.setImageUri(uri)
                            selectedBackAadhaarImage = it
                        }
                    }
                }
            }

            // The picker reports failures through this result code, with the message read from the
            // returned intent. Any other code, such as a cancel, falls through to the empty branch
            // and leaves the current selection untouched.
            ImagePicker.RESULT_ERROR -> {
                val error = ImagePicker.getError(result.data)
                showToast(error)
            }

            else -> {}
        }
    }
    private fun handlePanPickedImage(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val uri = result.data?.data!!
                // This follows the same flow as the Aadhaar handler, except that it has a single
                // target: the PAN preview and selectedPanCardImage.
                FileUtils.getPath(this, uri)?.let {
                            binding.btnSelectPanCardImage.setImageUri(uri)
                        selectedPanCardImage = it

                }
            }

            ImagePicker.RESULT_ERROR -> {
                val error = ImagePicker.getError(result.data)
                showToast(error)
            }

            else -> {}
        }
    }

    /**
     * Together with the two helpers below, this keeps exactly one of the main layout, loading view
     * and error view visible at a time.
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
        // The listener is reassigned on each error. Retrying calls getData again, which re-enters
        // the userData observer through Loading and then Success or Error.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
