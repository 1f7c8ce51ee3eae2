/*
 * Shows one button that opens a messaging app with an SMS to the customer's number, prefilled with
 * the body "LOCATION". newInstance stores the number in the fragment arguments, onCreate reads it
 * back, and the click listener builds the intent from it. If no app can handle the intent, a
 * specific toast is shown; any other failure shows a generic error toast.
 */
package com.pelnorix.retailer.dialogs.device

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.DialogOfflineLocationBinding
import com.pelnorix.retailer.utils.showErrorToast
import com.pelnorix.retailer.utils.showToast

class OfflineLocationDialog : BottomSheetDialogFragment() {

    private var customerPhoneNumber: String = ""
    private lateinit var binding: DialogOfflineLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerPhoneNumber = it.getString("customerPhoneNumber").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOfflineLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The number comes from onCreate, which runs before this listener can fire.
        binding.btnSendMessage.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // ACTION_VIEW on an sms: URI opens a messaging app with the text prefilled, so the
                // user still decides whether to send it.
                data = Uri.parse("sms:$customerPhoneNumber")
                putExtra("sms_body", "LOCATION")
            }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                when (e) {
                    is ActivityNotFoundException -> {
                        // context is null once the fragment is detached, and the toast is then
                        // skipped.
                        context?.showToast(getString(R.string.no_activity_found_to_perform_this_action))
                    }
                    else -> {
                        context?.showErrorToast()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(customerPhoneNumber: String): OfflineLocationDialog {
            return OfflineLocationDialog().apply {
                arguments = bundleOf(
                    "customerPhoneNumber" to customerPhoneNumber
                )
            }
        }
        const val TAG = "OfflineLocationDialog"
    }

}
