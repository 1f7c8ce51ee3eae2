/*
 * Runs two-step PIN creation in Compose: the user enters a PIN, then enters it again to confirm.
 * CreatePinScreen sends intents to PinViewModel and reacts to each CreatePinScreenState it
 * observes. The file-level tempPinCode carries the first entry into the confirmation step. A
 * matching confirmation saves the PIN through PinCodeManager and reports success through
 * PinCodeStateManager. A mismatch shows an error and restarts from the initial state.
 */
package com.android.pinlibrary.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.android.pinlibrary.R
import com.android.pinlibrary.ui.components.PinCodeContent
import com.android.pinlibrary.utils.preferences.AttemptCounter
import com.android.pinlibrary.utils.preferences.PinCodeManager
import com.android.pinlibrary.utils.state.PinCodeStateManager
import com.android.pinlibrary.utils.state.createpin.CreatePinScreenIntent
import com.android.pinlibrary.utils.state.createpin.CreatePinScreenState
import com.android.pinlibrary.viewmodel.PinViewModel

/**
 * Because it lives outside composition, it survives recomposition and is shared by every
 * CreatePinScreen; it is written only in the EnteringPinState branch and read only when
 * confirming.
 */
private var tempPinCode = ""
@Composable
fun CreatePinScreen(viewModel: PinViewModel, pinCodeStateManager: PinCodeStateManager) {
    // Remembered so the InitialState intent is sent once when the screen enters composition, not
    // on every recomposition.
    var isInitialized by remember { mutableStateOf(false) }
    if (!isInitialized) {
        viewModel.processIntent(CreatePinScreenIntent.InitialState)
        isInitialized = true
    }
    val context = LocalContext.current
    val pinCodeManager = PinCodeManager(context)
    val attemptCounter = AttemptCounter(context)
    var stepTitle by remember { mutableIntStateOf(R.string.pin_code_step_create) }
    val emptyText = stringResource(R.string.empty)
    var errorMessage by remember { mutableStateOf(emptyText) }
    var forgottenText by remember { mutableIntStateOf(R.string.pin_code_forgot_text) }
    var isConfirmation by remember { mutableStateOf(false) }

    val state = viewModel.createPinScreenState.observeAsState().value
    when (state) {
        is CreatePinScreenState.InitialState -> {
            stepTitle = R.string.pin_code_step_create
            isConfirmation = false
        }

        is CreatePinScreenState.EnteringPinState -> {
            stepTitle = R.string.pin_code_step_enable_confirm
            errorMessage = stringResource(R.string.empty)
            isConfirmation = true
            tempPinCode = state.pin
        }

        is CreatePinScreenState.ConfirmingPinState -> {
            // Example: tempPinCode "1234" and confirmation "1243" differ, so the error is set and
            // the flow restarts. The error stays visible, because the InitialState branch does not
            // clear it; only the EnteringPinState branch resets it to empty.
            if (tempPinCode == state.pin) {
                pinCodeManager.savePinCode(state.pin)
                viewModel.processIntent(CreatePinScreenIntent.CreatePin)
            } else {
                errorMessage = stringResource(R.string.pin_codes_do_not_match)
                viewModel.processIntent(CreatePinScreenIntent.InitialState)
            }
        }

        is CreatePinScreenState.PinCreatedState -> {
            // Reports success and resets the attempt counter after the PIN is saved.
            pinCodeStateManager.setCreationSuccess(true)
            attemptCounter.resetAttempts()
        }

        is CreatePinScreenState.ErrorState -> {
            pinCodeStateManager.setCreationSuccess(false)
            errorMessage = stringResource(R.string.pin_codes_do_not_match)
        }

        else -> {}
    }

    PinCodeContent(
        pinCodeStep = stepTitle,
        errorMessage = errorMessage,
        forgottenText = forgottenText,
        onComplete = { pinCode ->
            val pin = pinCode.toList().joinToString("")
            if (!isConfirmation) {
                // The entered characters are joined with no separator into one string.
                // isConfirmation, which the observed state sets, decides whether the entry is sent
                // as the first PIN or as the confirmation.
                viewModel.processIntent (CreatePinScreenIntent.EnterPin(pin))
            } else {
                viewModel.processIntent(CreatePinScreenIntent.ConfirmPin(pin))
            }
        }
    )
}
