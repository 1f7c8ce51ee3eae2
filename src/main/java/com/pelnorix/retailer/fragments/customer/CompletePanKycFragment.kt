/*
 * Collects a PAN number and a PAN card image for one customer and submits them through the
 * customer view model shared with the activity. The customer id comes from the arguments set in
 * newInstance and is read in onCreate. The image button's activity result is turned into a file
 * path and stored. The submit click checks both inputs before calling submitPanKyc. The panKycData
 * observer shows or closes the loading dialog and, on success with a body, shows its message and
 * requests a refresh.
 */
package com.pelnorix.retailer.fragments.customer

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.FragmentCompletePanKycBinding
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel
import io.github.catlandor.imagepicker.ImagePicker

class CompletePanKycFragment : BaseFragment() {

    private lateinit var binding: FragmentCompletePanKycBinding
    /**
     * Stays 0 when there are no arguments; getInt also returns 0 if the key is missing.
     */
    private var customerId: Int = 0
    private val customerViewModel: CustomerViewModel by activityViewModels()
    /**
     * Holds the file path of the picked image, not its URI. It is blank until a pick resolves to a
     * path, so blank means no image has been chosen yet.
     */
    private var selectedPanCardImage: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompletePanKycBinding.inflate(inflater, container, false)
        setListeners()
        setObservers()
        setResultLaunchers()
        return binding.root
    }

    private fun setListeners() {
        binding.btnSubmit.setOnClickListener {
            val panNumber = binding.etPanNumber.getText()

            // Only the length is checked here, so any text of 10 or more characters moves on to
            // the image check.
            if (panNumber.length < 10) {
                context?.showToast(getString(R.string.pan_number_must_be_10_characters_long))
            } else if (selectedPanCardImage.isNullOrBlank()) {
                context?.showToast(getString(R.string.pan_card_image_is_required))
            } else {
                // The non-null assertion holds because isNullOrBlank has just ruled out null.
                customerViewModel.submitPanKyc(customerId, panNumber, selectedPanCardImage!!)
            }
        }
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on the next onCreateView.
        customerViewModel.panKycData.observe(viewLifecycleOwner) { response ->
            when(response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage)
                }
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let {
                        context?.showToast(it.message)

                        // Sets the refresh flag on the activity-scoped view model, so every
                        // observer of that shared model sees the request.
                        customerViewModel.shouldRefreshData(true)
                    }
                }
            }
        }
    }

    private fun setResultLaunchers() {
        binding.btnSelectPanCardImage.setResultLauncher(
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                handlePickedImage(it)
            }
        )
    }

    private fun handlePickedImage(result: ActivityResult) {
        when(result.resultCode) {
            RESULT_OK -> {
                val imageUri = result.data?.data!!
                val path = context?.let { FileUtils.getPath(it, imageUri) }

                // If the URI does not resolve to a path, neither the preview nor the stored path
                // changes, and any earlier pick is kept.
                path?.let {
                    binding.btnSelectPanCardImage.setImageUri(imageUri)
                    selectedPanCardImage = it
                }
            }
            // Any other result code, such as a cancelled pick, is ignored.
            ImagePicker.RESULT_ERROR -> {
                context?.showToast(ImagePicker.getError(result.data))
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment
         *
         * @param customerId of the customer for whom the PAN card is being added.
         *
         * @return A new instance of fragment CompletePanKycFragment.
         */
        @JvmStatic
        fun newInstance(customerId: Int) =
            CompletePanKycFragment().apply {
                arguments = Bundle().apply {
                    putInt("customerId", customerId)
                }
            }
    }
}
