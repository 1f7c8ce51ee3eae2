/*
 * Checks an entered PIN against the stored one, moving through view model intents and reporting
 * the outcome to the shared state manager. On first composition it sends an initial intent when
 * validation is enabled. The entry component passes the digits to onEnterPin, which sends them to
 * the view model, and the resulting entering state is checked here. A correct PIN sends a validate
 * intent and resets attempts, while a wrong one uses up an attempt. Validated and error states,
 * and biometric results, are forwarded to the manager.
 */
package com.android.pinlibrary.ui.screens

import android.hardware.biometrics.BiometricPrompt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.android.pinlibrary.R
import com.android.pinlibrary.ui.components.PinCodeContent
import com.android.pinlibrary.utils.enums.PinCodeScenario
import com.android.pinlibrary.utils.preferences.AttemptCounter
import com.android.pinlibrary.utils.preferences.PinCodeManager
import com.android.pinlibrary.utils.state.PinCodeStateManager
import com.android.pinlibrary.utils.state.validationpin.ValidationPinScreenIntent
import com.android.pinlibrary.utils.state.validationpin.ValidationPinScreenState
import com.android.pinlibrary.viewmodel.PinViewModel

/**
 * Pin validation screen for unlocking the application.
 * Uses the [PinCodeContent] component to display the PIN entry interface.
 *
 * @param viewModel The [PinViewModel] instance for managing PIN code validation state.
 * @param pinCodeStateManager [PinCodeStateManager] responsible for managing the state of the PIN.
 * @param pinCodeScenario [PinCodeScenario] representing the current PIN code validation scenario.
 */
@Composable
fun ValidationPinScreen(
    viewModel: PinViewModel,
    pinCodeStateManager: PinCodeStateManager,
    pinCodeScenario: PinCodeScenario
) {
    val context = LocalContext.current
    val pinCodeManager = PinCodeManager(context)
    val attemptCounter = AttemptCounter(context)
    // Remembered so the initial intent is sent once for this composition, not on every
    // recomposition.
    var initialValidationDone = remember { mutableStateOf(false) }
    var wrongPinCodeHandled = remember { mutableStateOf(false) }
    // Shows the creation string until the initial state switches it to the unlock string.
    val titleRes = remember { mutableIntStateOf(R.string.pin_code_step_create) }
    val emptyText = stringResource(R.string.empty)
    // stringResource is composable and cannot run inside remember's lambda, so it is read first
    // and passed in.
    val errorText = remember { mutableStateOf(emptyText) }
    val infoRedirectionText = remember { mutableIntStateOf(R.string.pin_code_forgot_text) }

    // When validation is disabled, no initial intent is sent and the title stays on the creation
    // string.
    if (!initialValidationDone.value && pinCodeStateManager.isValidationEnabled()) {
        viewModel.processIntent(ValidationPinScreenIntent.InitialState)
        initialValidationDone.value = true
    }

    // A null value, before the first emission, goes to the empty else branch.
    val state = viewModel.validationPinScreenState.observeAsState().value
    when (state) {
        is ValidationPinScreenState.InitialState -> {
            titleRes.intValue = R.string.pin_code_step_unlock
        }

        is ValidationPinScreenState.EnteringPinState -> {
            // This check runs again on each recomposition while the entering state holds.
            if (pinCodeManager.isPinCodeCorrect(state.pin)) {
                viewModel.processIntent(ValidationPinScreenIntent.ValidatePin)
                // A correct PIN restores the attempt count for later validations.
                attemptCounter.resetAttempts()
            } else {
                // Count a wrong PIN only once until a new PIN is entered
                if (!wrongPinCodeHandled.value) {
                    attemptCounter.decrementAttempts()
                    // The message is formatted with the count read after the decrement.
                    errorText.value =
                        stringResource(R.string.pin_code_attempts, attemptCounter.attempts)
                    // Only an exact zero marks the attempts as used up.
                    if (attemptCounter.attempts == 0) {
                        pinCodeStateManager.setLoginAttemptsExpended()
                    }
                    wrongPinCodeHandled.value = true
                }
            }
        }

        is ValidationPinScreenState.PinValidatedState -> {
            pinCodeStateManager.setValidationSuccess(true)
        }

        is ValidationPinScreenState.ErrorState -> {
            pinCodeStateManager.setValidationSuccess(false)
        }
        else -> {}
    }

    // Errors and failed matches both report false, and only a success reports true.
    val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            pinCodeStateManager.setBiometricAuthentication(false)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            pinCodeStateManager.setBiometricAuthentication(true)
        }

        override fun onAuthenticationFailed() {
            pinCodeStateManager.setBiometricAuthentication(false)
        }
    }

    // Keyed on the view model, so the lambda stays the same while that instance does. The digits
    // are joined in order, so ["1","2","3","4"] becomes "1234". Clearing the flag lets the next
    // wrong PIN be counted.
    val onEnterPin: (SnapshotStateList<String>) -> Unit = remember(viewModel) {
        { pinValue ->
            viewModel.processIntent(ValidationPinScreenIntent.EnterPin(pinValue.toList().joinToString("")))
            wrongPinCodeHandled.value = false
        }
    }

    PinCodeContent(
        pinCodeStep = titleRes.intValue,
        pinCodeStateManager = pinCodeStateManager,
        scenario = pinCodeScenario,
        errorMessage = errorText.value,
        forgottenText = infoRedirectionText.intValue,
        authenticationCallback = authenticationCallback,
        onComplete = onEnterPin
    )
}
