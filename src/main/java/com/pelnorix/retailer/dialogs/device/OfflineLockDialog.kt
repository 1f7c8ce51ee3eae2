/*
 * Shows lock and unlock buttons, and each one opens a messaging app with an SMS to the customer's
 * number. The body is the command text mapped from the DeviceCommand passed to sendCommand. The
 * number arrives in the fragment arguments set by newInstance and is read in onCreate. Failure
 * handling works the same way as in the location dialog: a specific toast when no app handles the
 * intent, and a generic error toast otherwise.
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
import com.pelnorix.retailer.databinding.DialogOfflineLockBinding
import com.pelnorix.retailer.enums.device.DeviceCommand
import com.pelnorix.retailer.utils.showErrorToast
import com.pelnorix.retailer.utils.showToast

class OfflineLockDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogOfflineLockBinding
    private var customerPhoneNumber: String = ""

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
        binding = DialogOfflineLockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button passes its own command, and sendCommand maps that command to the message
        // text.
        binding.btnLock.setOnClickListener { sendCommand(DeviceCommand.OFFLINE_LOCK) }
        binding.btnUnlock.setOnClickListener { sendCommand(DeviceCommand.OFFLINE_UNLOCK) }
    }

    /**
     * Only OFFLINE_LOCK and OFFLINE_UNLOCK pass the guard below, and any other command returns
     * without doing anything.
     */
    private fun sendCommand(deviceCommand: DeviceCommand) {
        when {
            deviceCommand == DeviceCommand.OFFLINE_LOCK
                    || deviceCommand == DeviceCommand.OFFLINE_UNLOCK -> {
                // For example, OFFLINE_LOCK gives "PHONE LOCK"; the outer guard means the else arm
                // is never reached from here.
                val text = when (deviceCommand) {
                    DeviceCommand.OFFLINE_LOCK -> "PHONE LOCK"
                    DeviceCommand.OFFLINE_UNLOCK -> "PHONE UNLOCK"
                    else -> ""
                }
                // The intent is only prefilled, so the message goes out only if the user sends it
                // from the messaging app.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("sms:$customerPhoneNumber")
                    putExtra("sms_body", text)
                }
                // A missing SMS handler raises ActivityNotFoundException and gets its own message,
                // while every other exception falls back to the generic toast.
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
    }

    companion object {
        @JvmStatic
        fun newInstance(customerPhoneNumber: String): OfflineLockDialog {
            return OfflineLockDialog().apply {
                // This key must match the one read in onCreate.
                arguments = bundleOf(
                    "customerPhoneNumber" to customerPhoneNumber
                )
            }
        }
        const val TAG = "OfflineLockDialog"
    }
}
