/*
 * Collects an Aadhaar number and front and back images, then submits them for one customer through
 * the activity-scoped CustomerViewModel. Both image pickers share handlePickedImage, and a flag
 * set just before the call decides which slot receives the file path. The observer on
 * aadhaarKycData drives the loading dialog. On success it either opens the OTP dialog or requests
 * a data refresh, and a result from that dialog also requests a refresh.
 */
package com.pelnorix.retailer.fragments.customer

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener

import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.FragmentCompleteAadhaarKycBinding
import com.pelnorix.retailer.dialogs.AadhaarOtpDialog
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.Constants
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel

import io.github.catlandor.imagepicker.ImagePicker

class CompleteAadhaarKycFragment : BaseFragment() {

    /**
     * Read from the arguments in onCreate; it stays 0 when the fragment is built without them
     * instead of through newInstance.
     */
    private var customerId: Int = 0
    private lateinit var binding: FragmentCompleteAadhaarKycBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()
    /**
     * Tells handlePickedImage which side a result belongs to; each launcher callback sets it right
     * before that call.
     */
    private var isCroppingFrontImage: Boolean = true
    /**
     * Holds file paths from FileUtils.getPath, not URIs; submit treats null or blank as not yet
     * picked.
     */
    private var selectedFrontAadhaarImage: String? = ""
    private var selectedBackAadhaarImage: String? = ""


    companion object {
        @JvmStatic
        fun newInstance(customerId: Int) =
            CompleteAadhaarKycFragment().apply {
                arguments = Bundle().apply {
                    putInt("customerId", customerId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId")
        }

        // Any result sent under the OTP dialog's TAG triggers a refresh, whatever bundle it
        // carries.
        setFragmentResultListener(AadhaarOtpDialog.TAG) { _, _ ->
            customerViewModel.shouldRefreshData(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCompleteAadhaarKycBinding.inflate(inflater, container, false)
        // These run on every view creation, because binding is replaced each time and the observer
        // is tied to viewLifecycleOwner.
        setListeners()
        setObservers()
        setResultLaunchers()
        return binding.root
    }

    private fun setListeners(){
        binding.btnSubmit.setOnClickListener {
            val number = binding.etAadhaarNumber.getText()
            // Checks run number, then front, then back, so only the first missing field is
            // reported.
            if (number.isBlank()){
                context?.showToast(getString(R.string.aadhaar_national_id_number_is_required))
                return@setOnClickListener
            }

            val frontImage = selectedFrontAadhaarImage
            if (frontImage.isNullOrBlank()){
                context?.showToast(getString(R.string.aadhaar_front_image_is_required))
                return@setOnClickListener
            }

            val backImage = selectedBackAadhaarImage
            if (backImage.isNullOrBlank()){
                context?.showToast(getString(R.string.aadhaar_back_image_is_required))
                return@setOnClickListener
            }

            customerViewModel.submitAadhaarKyc(customerId, number, frontImage, backImage)
        }
    }

    private fun setObservers(){
        customerViewModel.aadhaarKycData.observe(viewLifecycleOwner){
            when(it){
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage)
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with null data only closes the dialog.
                    it.data?.let { data ->
                        if (data.action == Constants.ACTION_VERIFY_AADHAAR){
                            showOtpEnterDialog()
                        } else {
                            context?.showToast(data.message)
                            customerViewModel.shouldRefreshData(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown on the same parentFragmentManager that the listener in onCreate uses, under the TAG it
     * waits for.
     */
    private fun showOtpEnterDialog(){
        val otpDialog = AadhaarOtpDialog.newInstance(customerId)
        otpDialog.show(parentFragmentManager, AadhaarOtpDialog.TAG)
    }

    private fun setResultLaunchers() {

        binding.btnSelectAadhaarFrontImage.setResultLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                isCroppingFrontImage = true
                handlePickedImage(result)
            }
        )

        binding.btnSelectAadhaarBackImage.setResultLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                isCroppingFrontImage = false
                handlePickedImage(result)
            }
        )
    }

    /**
     * A null path from getPath leaves both the preview and the stored path unchanged. Result codes
     * other than RESULT_OK and RESULT_ERROR, such as a cancel, are ignored.
     */
    private fun handlePickedImage(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val uri: Uri = result.data?.data!!
                context?.let { ctx ->
                    FileUtils.getPath(ctx, uri)?.let {
                        if (isCroppingFrontImage) {
                            binding.btnSelectAadhaarFrontImage.setImageUri(uri)
                            selectedFrontAadhaarImage = it
                        } else {
                            binding.btnSelectAadhaarBackImage.setImageUri(uri)
                            selectedBackAadhaarImage = it
                        }
                    }
                }
            }

            // The error text is taken from the result intent and shown as a toast.
            ImagePicker.RESULT_ERROR -> {
                val error = ImagePicker.getError(result.data)
                context?.showToast(error)
            }
        }
    }
}
