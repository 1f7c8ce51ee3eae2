/*
 * Draws a PIN keypad as four rows of three keys: digits 1 to 9 in the first three rows, then a
 * bottom row with a fingerprint key or an invisible placeholder, the 0 key and a clear key. Each
 * key gets a KeyboardButtonEnum value that identifies it. Labels come from string resources, and
 * icons are picked by dark or light theme. The only parameter is the PinCodeScenario, which
 * together with a stored biometric setting and the device API level decides whether the
 * fingerprint key appears. Nothing here handles presses; that is left to NumberButton and
 * ImageButton.
 */
package com.android.pinlibrary.ui.components

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.android.pinlibrary.R
import com.android.pinlibrary.ui.systemdesign.theme.Dimens
import com.android.pinlibrary.utils.enums.PinCodeScenario
import com.android.pinlibrary.utils.keyboard.KeyboardButtonEnum
import com.android.pinlibrary.utils.preferences.SettingsManager

/**
 * Reads the biometric setting through a SettingsManager built from the current context each time
 * the bottom row composes, so the fingerprint key follows the stored setting when the keypad
 * recomposes.
 */
@Composable
fun Keyboard(pinCodeScenario: PinCodeScenario) {
    // The column only wraps its rows and centres them horizontally, so the keypad's width comes
    // from its widest row plus the Dimens padding.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                horizontal = Dimens.horizontalKeyboardPadding,
                vertical = Dimens.verticalKeyboardPadding
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With Arrangement.Start and no spacing, a row's width is just the sum of its three
        // buttons, so any gap between keys must come from the buttons themselves.
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The visible label and the KeyboardButtonEnum identity are passed separately, so
            // changing the resource text does not change which key is reported.
            NumberButton(
                displayNumber = stringResource(id = R.string.button1_large_text),
                button = KeyboardButtonEnum.BUTTON_1
            )
            NumberButton(
                displayNumber = stringResource(id = R.string.button2_large_text),
                button = KeyboardButtonEnum.BUTTON_2
            )
            NumberButton(
                displayNumber = stringResource(id = R.string.button3_large_text),
                button = KeyboardButtonEnum.BUTTON_3
            )
        }
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            NumberButton(
                displayNumber = stringResource(id = R.string.button4_large_text),
                button = KeyboardButtonEnum.BUTTON_4
            )
            NumberButton(
                displayNumber = stringResource(id = R.string.button5_large_text),
                button = KeyboardButtonEnum.BUTTON_5
            )
            NumberButton(
                displayNumber = stringResource(id = R.string.button6_large_text),
                button = KeyboardButtonEnum.BUTTON_6
            )
        }
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            NumberButton(
                displayNumber = stringResource(id = R.string.button7_large_text),
                button = KeyboardButtonEnum.BUTTON_7
            )
            NumberButton(
                displayNumber = stringResource(id = R.string.button8_large_text),
                button = KeyboardButtonEnum.BUTTON_8
            )
            NumberButton(
                displayNumber = stringResource(id = R.string.button9_large_text),
                button = KeyboardButtonEnum.BUTTON_9
            )
        }
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // LocalContext must be read inside composition, which is why the SettingsManager is
            // created here and not once outside the composable.
            val context = LocalContext.current
            val settingsManager = SettingsManager(context)
            // The fingerprint key is only offered when validating a PIN with biometrics enabled; otherwise a transparent placeholder keeps the layout
            if (pinCodeScenario == PinCodeScenario.VALIDATION &&
                settingsManager.isBiometricEnabled() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ) {
                // The white icon is used in dark theme so the key stays visible against a dark
                // background.
                val fingerPrintImageResource: Int =
                    if (isSystemInDarkTheme()) R.drawable.ic_fingerprint_white_30
                    else R.drawable.ic_fingerprint_30
                ImageButton(
                    drawableResource = fingerPrintImageResource,
                    button = KeyboardButtonEnum.BUTTON_FINGERPRINT
                )
            }
            else {
                // Without this stub the row would hold two keys, and with Arrangement.Start the 0
                // key would slide left under 1 instead of staying under 8.
                ImageButtonStub(drawableResource = R.drawable.ic_fingerprint_transparent_30)
            }
            NumberButton(
                displayNumber = stringResource(id = R.string.button0_large_text),
                button = KeyboardButtonEnum.BUTTON_0
            )
            // The clear icon uses the same dark or light switch as the fingerprint icon.
            val removeImageResource: Int =
                if (isSystemInDarkTheme()) R.drawable.ic_clear_white_30
                else R.drawable.ic_clear_30

            // The clear key is shown in every scenario, unlike the fingerprint key.
            ImageButton(
                drawableResource = removeImageResource,
                button = KeyboardButtonEnum.BUTTON_CLEAR
            )
        }
    }
}
