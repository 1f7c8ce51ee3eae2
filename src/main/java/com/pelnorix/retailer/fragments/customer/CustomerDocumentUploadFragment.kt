/*
 * Lets the user pick a customer photo and a bank passbook image, shows each as a preview, and
 * submits their file paths for the customer id passed in the arguments. Each picker result arrives
 * through an activity-result launcher whose callback sets isCroppingCustomerImage and then calls
 * handlePickedImage, which stores the path in the matching field. Submit sends both paths to the
 * activity-scoped CustomerViewModel. The observer on its upload LiveData drives the loading
 * dialog, the toasts and the refresh flag.
 */
package com.pelnorix.retailer.fragments.customer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.fragment.app.activityViewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.FragmentCustomerDocumentUploadBinding
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel
import com.yalantis.ucrop.UCrop
import io.github.catlandor.imagepicker.ImagePicker
import io.github.catlandor.imagepicker.constant.ImageProvider

class CustomerDocumentUploadFragment : BaseFragment() {

    private lateinit var binding: FragmentCustomerDocumentUploadBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()
    
    /**
     * Read from the arguments in onCreate; it stays 0 when the fragment is created without the
     * customerId argument.
     */
    private var customerId: Int = 0
    /**
     * Shared routing flag: each picker callback sets it just before handlePickedImage runs. The
     * result handlers use it to choose which preview and which path field to update: true means
     * the customer photo, false means the passbook.
     */
    private var isCroppingCustomerImage = true
    
    private var profilePicResultLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var cropImageResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Both paths start empty, meaning nothing has been picked yet; the crop callback can later set
     * them to null.
     */
    private var selectedCustomerImage: String? = ""
    private var selectedPassbookImage: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerDocumentUploadBinding.inflate(inflater, container, false)
        setListeners()
        setObservers()
        // The launchers are registered here, before the fragment reaches STARTED, which
        // registerForActivityResult requires.
        setResultLaunchers()

        return binding.root
    }

    private fun setListeners() {
        binding.btnSubmit.setOnClickListener {
            // Only the passbook path is checked; the customer photo goes along when one was picked.
            if (!selectedPassbookImage.isNullOrBlank()) {
                // ifBlank maps the initial empty photo path to null, so a missing photo is sent as
                // null. The isNullOrBlank check above guarantees the passbook path is non-null for
                // the !! assertion.
                customerViewModel.submitCustomerDocuments(customerId, selectedCustomerImage?.ifBlank { null }, selectedPassbookImage!!)
            } else {
                context?.showToast(getString(R.string.bank_passbook_image_is_required))
            }
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Any
        // value the shared LiveData already holds is delivered to a new observer once it becomes
        // active.
        customerViewModel.customerDocumentsUploadData.observe(viewLifecycleOwner) {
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
                    // A Success without data closes the dialog but shows no message and requests
                    // no refresh.
                    it.data?.let { data ->
                        context?.showToast(data.message)
                        // Raises the refresh flag on the activity-scoped view model, which other
                        // fragments in the same activity can read.
                        customerViewModel.shouldRefreshData(true)
                    }
                }
            }
        }
    }

    private fun setResultLaunchers() {
        profilePicResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                isCroppingCustomerImage = true
                handlePickedImage(result = it)
            }
        // The passbook launcher is handed to the button view through setResultLauncher. Its
        // callback clears the flag, so the result is stored as the passbook image.
        binding.btnSelectPassbookImage.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            isCroppingCustomerImage = false
            handlePickedImage(result = it)
        })
        binding.btnSelectProfilePic.setOnClickListener {
            // Opens the picker's camera-or-gallery choice dialog with a square crop, then starts
            // the intent it builds through profilePicResultLauncher.
            ImagePicker.with(requireActivity())
                .provider(ImageProvider.BOTH)
                .cropSquare()
                .createIntentFromDialog { intent ->
                    profilePicResultLauncher?.launch(intent)
                }
        }
        // Reads the cropped image Uri with UCrop.getOutput and stores it the way handlePickedImage
        // does, using the same flag. A result with no data intent is ignored, while a data intent
        // without an output Uri stores a null path.
        cropImageResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            if (result.data != null) {
                val path = resultUri?.toFile()?.absolutePath
                if (!isCroppingCustomerImage) {
                    binding.btnSelectPassbookImage.setImageUri(resultUri)
                    selectedPassbookImage = path
                } else {
                    binding.userProfilePic.setImageURI(resultUri)
                    selectedCustomerImage = path
                }
            }
        }
    }
    
    private fun handlePickedImage(result: ActivityResult) {
        // Only RESULT_OK and ImagePicker.RESULT_ERROR are handled; a cancelled picker or any other
        // code leaves the previews and paths unchanged.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                //Image Uri will not be null for RESULT_OK
                val uri: Uri = result.data?.data!!

                // FileUtils.getPath turns the picked Uri into a file path. When it yields null, or
                // the fragment is detached so context is null, nothing is stored and no message is
                // shown.
                val path =
                    context?.let { FileUtils.getPath(it, uri) }
                if (path != null) {
                    if (!isCroppingCustomerImage) {
                        binding.btnSelectPassbookImage.setImageUri(uri)
                        selectedPassbookImage = path
                    } else {
                        binding.userProfilePic.setImageURI(uri)
                        selectedCustomerImage = path
                    }
                }
            }

            ImagePicker.RESULT_ERROR -> {
                // getError reads the picker's error text from the result intent for the toast.
                context?.showToast(ImagePicker.getError(result.data))
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CustomerDocumentUploadFragment.
         */
        @JvmStatic
        fun newInstance(customerId: Int) =
            CustomerDocumentUploadFragment().apply {
                // This key must match the one read in onCreate.
                arguments = Bundle().apply {
                    putInt("customerId", customerId)
                }
            }
    }
}
