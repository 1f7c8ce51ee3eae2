/*
 * Shows a full-screen PIN lock that asks the user to create a PIN when none is set and to enter it
 * otherwise. Outcomes arrive through callbacks registered on the PIN library's shared state
 * manager. A success sets a Compose state flag, and an effect inside the composed screen dismisses
 * the dialog once that flag turns true. A reset request or running out of attempts logs the user
 * out. The callbacks and the scenario are set before the screen is composed.
 */
package com.pelnorix.retailer.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.DialogFragment
import com.android.pinlibrary.ui.screens.PinCodeScreen
import com.android.pinlibrary.utils.enums.PinCodeScenario
import com.android.pinlibrary.utils.state.PinCodeStateManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.DialogAppLockPinBinding
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.utils.showToast

class AppLockPinDialog : DialogFragment() {

    private lateinit var binding: DialogAppLockPinBinding
    /**
     * Caller-supplied listener that onDismiss forwards to; it must be set before the dialog closes
     * or that close is not reported.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private lateinit var pinCodeStateManager: PinCodeStateManager

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using View Binding
        binding = DialogAppLockPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinCodeStateManager = PinCodeStateManager.getInstance()
        // Shared between the callbacks, which only ever set it to true, and the composition, which
        // reads it to trigger dismissal.
        val shouldDismiss = mutableStateOf(false)

        pinCodeStateManager.onCreationSuccess { success ->
            if (success) {
                // Recording the PIN as set makes the next showing take the VALIDATION branch
                // instead of CREATION.
                UserDetails.isAppLockPinSet = true
                context?.showToast(getString(R.string.app_lock_setup_completed))
                shouldDismiss.value = true
            }
        }
        pinCodeStateManager.onValidationSuccess {
            if (it) {
                shouldDismiss.value = true
            }
        }

        pinCodeStateManager.onBiometricAuthentication {
            if (it) {
                shouldDismiss.value = true
            }
        }
        pinCodeStateManager.onResetPassword {
            logout()
        }
        pinCodeStateManager.onLoginAttemptsExpended {
            // Without a context, such as after the fragment is detached, no alert is shown. The
            // alert cannot be cancelled, so tapping OK, which logs out, is its only exit.
            MaterialAlertDialogBuilder(context ?: return@onLoginAttemptsExpended)
                .setTitle(getString(R.string.too_many_attempts))
                .setMessage(getString(R.string.you_ve_entered_the_wrong_pin_too_many_times_please_log_out_and_log_in_again_to_continue))
                .setPositiveButton(R.string.ok) { _, _ ->
                    logout()
                }
                .setCancelable(false).show()
        }

        if (!UserDetails.isAppLockPinSet) {
            pinCodeStateManager.setScenario(PinCodeScenario.CREATION)
        } else {
            // When validating, back presses and outside touches cannot close the lock. During
            // creation these stay enabled, so the user can leave without setting a PIN.
            isCancelable = false
            pinCodeStateManager.setScenario(PinCodeScenario.VALIDATION)
        }

        binding.composeView.setContent {
            Column(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val dismissState = remember { shouldDismiss }
                // Keyed on the flag's value, so the effect restarts when it goes from false to
                // true and then calls dismiss.
                LaunchedEffect(dismissState.value) {
                    if (dismissState.value) {
                        dismiss()
                    }
                }
                PinCodeScreen()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's listener runs before the superclass finishes the dismissal.
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    /**
     * A cancel is followed by onDismiss, so the listener runs once for both ways the dialog can
     * close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    private fun logout() {
        // Logout is skipped entirely when the fragment has no context.
        UserDetails.logout(context ?: return, getString(R.string.logged_out_successfully))
    }

    companion object {
        const val TAG = "AppLockPinDialog"
        fun newInstance(): AppLockPinDialog {
            return AppLockPinDialog()
        }
    }
}
