package com.android.pinlibrary.ui.components

import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.pinlibrary.ui.systemdesign.indicator.RoundedBoxesRow
import com.android.pinlibrary.utils.enums.PinCodeScenario
import com.android.pinlibrary.utils.keyboard.KeyboardButtonEnum
import com.android.pinlibrary.utils.state.PinCodeStateManager

/** Number of digits in a PIN. */
const val PIN_CODE_LENGTH = 4

/**
 * Delivers the presses of the Keyboard's keys (NumberButton, ImageButton) to the PinCodeContent
 * around them.
 */
internal val LocalKeyboardListener = compositionLocalOf<(KeyboardButtonEnum) -> Unit> { {} }

/**
 * The PIN entry shared by every screen: title, dots for the entered digits, error text, the pad and,
 * when a state manager is given, the forgot-PIN link. Digit keys add to the PIN, clear removes the
 * last digit; at PIN_CODE_LENGTH digits onComplete gets them and the entry starts over empty. The
 * fingerprint key starts a BiometricPrompt reporting to authenticationCallback.
 *
 * @param pinCodeStep string resource of the title.
 * @param errorMessage text shown below the dots.
 * @param forgottenText string resource of the forgot-PIN link.
 */
@Composable
fun PinCodeContent(
    pinCodeStep: Int,
    errorMessage: String,
    forgottenText: Int,
    pinCodeStateManager: PinCodeStateManager? = null,
    scenario: PinCodeScenario = PinCodeScenario.CREATION,
    authenticationCallback: BiometricPrompt.AuthenticationCallback? = null,
    onComplete: (SnapshotStateList<String>) -> Unit
) {
    val context = LocalContext.current
    val title = stringResource(pinCodeStep)
    // Remembered across recompositions only. The digits are lost when the screen leaves
    // composition or the activity is recreated.
    val pinCode = remember { mutableStateListOf<String>() }

    val onKeyPressed: (KeyboardButtonEnum) -> Unit = { button ->
        when (button) {
            // Does nothing when the PIN is empty.
            KeyboardButtonEnum.BUTTON_CLEAR -> pinCode.removeLastOrNull()
            // BiometricPrompt and Context.mainExecutor need API 28 (P). Below that, or without a
            // callback, the key does nothing.
            KeyboardButtonEnum.BUTTON_FINGERPRINT ->
                if (authenticationCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BiometricPrompt.Builder(context)
                        .setTitle(title)
                        .setNegativeButton(context.getString(android.R.string.cancel), context.mainExecutor) { _, _ -> }
                        .build()
                        .authenticate(CancellationSignal(), context.mainExecutor, authenticationCallback)
                }
            else -> if (pinCode.size < PIN_CODE_LENGTH) {
                // The size check drops any digits past PIN_CODE_LENGTH. The empty-string fallback
                // is never reached, because fingerprint and clear are handled above and every
                // other key has a digit.
                pinCode.add(button.digit ?: "")
                if (pinCode.size == PIN_CODE_LENGTH) {
                    // onComplete receives the live list, which is cleared as soon as it returns. A
                    // caller that keeps the list instead of copying it will find it empty. For
                    // example, pressing 1, 2, 3 and 4 passes [1, 2, 3, 4], then the dots go back
                    // to none.
                    onComplete(pinCode)
                    pinCode.clear()
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Scrolls on screens too short for the whole pad and the forgot-PIN link.
            .verticalScroll(rememberScrollState())
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PinCodeScreenHeader(title)
        // The filled count follows pinCode.size, so each press redraws the dots.
        RoundedBoxesRow(total = PIN_CODE_LENGTH, filled = pinCode.size)
        PinCodeScreenNotification(errorMessage)
        // The keys get their listener from this provider. A Keyboard placed outside it would get
        // the default that ignores taps.
        CompositionLocalProvider(LocalKeyboardListener provides onKeyPressed) {
            Keyboard(scenario)
        }
        // Without a state manager the forgot-PIN link is left out.
        if (pinCodeStateManager != null) {
            PinCodeScreenForgot(stringResource(forgottenText), pinCodeStateManager)
        }
    }
}
