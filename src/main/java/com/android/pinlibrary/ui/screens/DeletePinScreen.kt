/*
 * Lets the user remove the stored PIN after entering it correctly, with a limited number of tries.
 * DeletePinScreen puts the view model into its initial state and then watches the delete state.
 * When the state is EnteringPinState, it checks the entry through PinCodeManager. A match sends
 * DeletePin and resets AttemptCounter, while a miss uses up one attempt. The deleted and error
 * states are passed on to PinCodeStateManager as success or failure.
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
import com.android.pinlibrary.utils.state.deletepin.DeletePinScreenIntent
import com.android.pinlibrary.utils.state.deletepin.DeletePinScreenState
import com.android.pinlibrary.viewmodel.PinViewModel

@Composable
fun DeletePinScreen(viewModel: PinViewModel, pinCodeStateManager: PinCodeStateManager) {
    var isInitialized by remember { mutableStateOf(false) }
    // Stops the same wrong entry from being counted more than once, because the EnteringPinState
    // branch runs again on every recomposition while that state is held; onComplete clears it for
    // each new submission.
    var pinCodeFailAccounted by remember { mutableStateOf(false) }
    var stepTitle by remember { mutableIntStateOf(R.string.pin_code_step_create) }
    val emptyText = stringResource(R.string.empty)
    var errorMessage by remember { mutableStateOf(emptyText) }
    var forgottenText by remember { mutableIntStateOf(R.string.pin_code_forgot_text) }

    if (!isInitialized) {
        viewModel.processIntent(DeletePinScreenIntent.InitialState)
        isInitialized = true
    }

    val context = LocalContext.current
    val pinCodeManager = PinCodeManager(context)
    val attemptCounter = AttemptCounter(context)

    val state = viewModel.deletePinScreenState.observeAsState().value

    when (state) {
        is DeletePinScreenState.InitialState -> {
            // Replaces the creation title, which is only the initial value, with the unlock step.
            stepTitle = R.string.pin_code_step_unlock
        }

        is DeletePinScreenState.EnteringPinState -> {
            if (pinCodeManager.isPinCodeCorrect(state.pin)) {
                viewModel.processIntent(DeletePinScreenIntent.DeletePin)
                attemptCounter.resetAttempts()
            } else {
                if (!pinCodeFailAccounted) {
                    attemptCounter.decrementAttempts()
                    // Example: with 3 attempts left, a wrong PIN leaves 2 and the message shows 2.
                    // When the count reaches 0, the state manager is told that the attempts are
                    // used up.
                    errorMessage = stringResource(R.string.pin_code_attempts, attemptCounter.attempts)
                    if (attemptCounter.attempts == 0) {
                        pinCodeStateManager.setLoginAttemptsExpended()
                    }
                    pinCodeFailAccounted = true
                }
            }
        }

        is DeletePinScreenState.PinDeletedState -> {
            pinCodeStateManager.setDeletionSuccess(true)
        }

        is DeletePinScreenState.ErrorState -> {
            pinCodeStateManager.setDeletionSuccess(false)
        }

        else -> {}
    }

    PinCodeContent(
        pinCodeStep = stepTitle,
        errorMessage = errorMessage,
        forgottenText = forgottenText,
        pinCodeStateManager = pinCodeStateManager,
        onComplete = { pinCode ->
            viewModel.processIntent(DeletePinScreenIntent.EnterPin(pinCode.toList().joinToString("")))
            pinCodeFailAccounted = false
        }
    )
}
