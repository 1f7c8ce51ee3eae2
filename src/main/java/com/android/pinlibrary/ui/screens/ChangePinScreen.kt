/*
 * Runs a PIN change flow as a composable: verify the current PIN, enter a new one, then confirm
 * it. Each recomposition reads the view model's change-pin state through LiveData and, for each
 * state, updates remembered UI state, checks or saves the PIN through PinCodeManager and counts
 * failures with AttemptCounter. Digits typed into PinCodeContent come back through onPinEntered,
 * which turns them into intents. The first new PIN waits in the file-level tempPinCode until the
 * confirm step compares it.
 */
package com.android.pinlibrary.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.android.pinlibrary.R
import com.android.pinlibrary.ui.components.PinCodeContent
import com.android.pinlibrary.utils.preferences.AttemptCounter
import com.android.pinlibrary.utils.preferences.PinCodeManager
import com.android.pinlibrary.utils.state.PinCodeStateManager
import com.android.pinlibrary.utils.state.changepin.ChangePinScreenIntent
import com.android.pinlibrary.utils.state.changepin.ChangePinScreenState
import com.android.pinlibrary.viewmodel.PinViewModel

/**
 * Composable function for the screen where users can change the PIN code.
 *
 * @param viewModel The PinViewModel managing the state and logic.
 * @param pinCodeStateManager Manager for the state of the PIN code feature.
 */
@Composable
fun ChangePinScreen(
    viewModel: PinViewModel,
    pinCodeStateManager: PinCodeStateManager
) {
    val context = LocalContext.current
    // Both helpers are built anew on every recomposition because they are not wrapped in remember.
    val pinCodeManager = PinCodeManager(context)
    val attemptsManager = AttemptCounter(context)

    // Stops a single wrong entry from being counted more than once, because the EnteringCurrentPin
    // branch runs again on every recomposition while that state lasts; onPinEntered clears it for
    // the next entry.
    val wrongAttemptCounted = remember { mutableStateOf(false) }
    val initialStateTriggered = remember { mutableStateOf(false) }
    val stepTextId = remember { mutableIntStateOf(R.string.pin_code_step_create) }
    val emptyText = stringResource(R.string.empty)
    val attemptText = remember { mutableStateOf(emptyText) }
    val forgotTextId = remember { mutableIntStateOf(R.string.pin_code_forgot_text) }
    val isCurrentPinVerified = remember { mutableStateOf(false) }
    val useConfirmationLogic = remember { mutableStateOf(false) }

    // The remembered flag means InitialState is dispatched once for the lifetime of this
    // composition, so recompositions do not restart the flow.
    if (!initialStateTriggered.value) {
        viewModel.processIntent(ChangePinScreenIntent.InitialState)
        initialStateTriggered.value = true
    }

    when (val changePinState = viewModel.changePinScreenState.observeAsState().value) {
        is ChangePinScreenState.InitialState -> {
            stepTextId.intValue = R.string.pin_code_step_unlock
            isCurrentPinVerified.value = false
            useConfirmationLogic.value = false
        }
        is ChangePinScreenState.EnteringCurrentPin -> {
            // Until the current PIN is verified, isCurrentPinVerified stays false and onPinEntered
            // keeps sending EnterCurrentPin.
            if (pinCodeManager.isPinCodeCorrect(changePinState.currentPin)) {
                stepTextId.intValue = R.string.pin_code_step_create
                isCurrentPinVerified.value = true
                attemptsManager.resetAttempts()
                attemptText.value = stringResource(R.string.empty)
            } else {
                if (!wrongAttemptCounted.value) {
                    attemptsManager.decrementAttempts()
                    attemptText.value = stringResource(R.string.pin_code_attempts, attemptsManager.attempts)
                    // If one attempt remained, a wrong PIN brings the count to 0, and
                    // setLoginAttemptsExpended is called.
                    if (attemptsManager.attempts == 0) {
                        pinCodeStateManager.setLoginAttemptsExpended()
                    }
                    wrongAttemptCounted.value = true
                }
            }
        }
        is ChangePinScreenState.EnteringNewPin -> {
            stepTextId.intValue = R.string.pin_code_step_enable_confirm
            useConfirmationLogic.value = true
            // The first new PIN is kept so the ConfirmingNewPin branch can compare the next entry
            // against it.
            tempPinCode = changePinState.newPin
        }
        is ChangePinScreenState.ConfirmingNewPin -> {
            if (tempPinCode == changePinState.newPin) {
                pinCodeManager.savePinCode(changePinState.newPin)
                viewModel.processIntent(ChangePinScreenIntent.ChangePin)
            } else {
                // After a mismatch the flow returns to InitialState, which sets
                // isCurrentPinVerified back to false, so the current PIN must be entered again.
                attemptText.value = stringResource(R.string.pin_codes_do_not_match)
                viewModel.processIntent(ChangePinScreenIntent.InitialState)
            }
        }
        is ChangePinScreenState.PinChangedSuccess -> {
            pinCodeStateManager.changeSuccess = true
        }
        is ChangePinScreenState.ErrorState -> {
            pinCodeStateManager.changeSuccess = false
        }
        else -> {}
    }

    // The lambda reads the remembered MutableState objects when it runs, so it sees their latest
    // values. Once useConfirmationLogic is true, one entry sends EnterNewPin and then
    // ConfirmNewPin, in that order.
    val onPinEntered = remember(viewModel) {
        { pin: SnapshotStateList<String> ->
            val enteredPin = pin.toList().joinToString("")
            if (!isCurrentPinVerified.value) {
                viewModel.processIntent(ChangePinScreenIntent.EnterCurrentPin(enteredPin))
            } else {
                viewModel.processIntent(ChangePinScreenIntent.EnterNewPin(enteredPin))
            }
            if (useConfirmationLogic.value) {
                viewModel.processIntent(ChangePinScreenIntent.ConfirmNewPin(enteredPin))
            }
            wrongAttemptCounted.value = false
        }
    }

    PinCodeContent(
        pinCodeStep = stepTextId.intValue,
        errorMessage = attemptText.value,
        forgottenText = forgotTextId.intValue,
        pinCodeStateManager = pinCodeStateManager,
        onComplete = onPinEntered
    )
}

/**
 * Empty until EnteringNewPin is handled; it is shared by every use of this screen in the process.
 */
private var tempPinCode = ""
