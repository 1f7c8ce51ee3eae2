/*
 * Shows an OTP entry dialog that verifies a customer's Aadhaar OTP through CustomerViewModel and
 * reports success back to the fragment that opened it. The customer id travels in the arguments,
 * the Verify button sends the OTP, and an observer on the view model's result drives the host
 * activity's loading indicator, toasts and the final fragment result. Observers and listeners are
 * attached in onCreateView, so they are set anew whenever the view is recreated.
 */
package com.pelnorix.retailer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.DialogAadhaarOtpBinding
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class AadhaarOtpDialog : Hilt_AadhaarOtpDialog() {

    companion object {
        const val TAG = "AadhaarOtpDialog"

        /**
         * The id goes in arguments so it survives recreation; a dialog built without this leaves
         * customerId at 0.
         */
        fun newInstance(customerId: Int): AadhaarOtpDialog {
            val dialog = AadhaarOtpDialog()
            val args = Bundle()
            args.putInt("customerId", customerId)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: DialogAadhaarOtpBinding
    private var customerId: Int = 0
    private val customerViewModel: CustomerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAadhaarOtpBinding.inflate(inflater, container, false)

        setObservers()
        setListeners()

        return binding.root
    }

    private fun setListeners() {
        binding.btnVerify.setOnClickListener {
            val otp = binding.etOtp.getText()

            // Only a minimum of six characters is checked here; longer input is sent as is.
            if (otp.length < 6) {
                context?.showToast("OTP must be 6-digits long")
                return@setOnClickListener
            }

            customerViewModel.verifyAadhaarOtp(customerId, otp)
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        customerViewModel.aadhaarOtpVerifyData.observe(viewLifecycleOwner) { otpData ->
            when (otpData) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()

                    // A success with null data only hides the loader and keeps the dialog open.
                    otpData.data?.let {
                        context?.showToast(it.message)

                        val bundle = Bundle()
                        bundle.putBoolean("aadhaarVerified", true)
                        dismiss()
                        // Listeners registered on the parent fragment manager under TAG receive
                        // aadhaarVerified = true.
                        parentFragmentManager.setFragmentResult(TAG, bundle)
                    }
                }

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(otpData.errorMessage)
                }
            }
        }
    }

    private fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }

}
