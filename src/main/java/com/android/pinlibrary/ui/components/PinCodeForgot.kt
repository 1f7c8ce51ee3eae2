/*
 * Shows a centered, tappable line of text that opens a forgot-PIN dialog. Tapping sets a
 * remembered flag, and that flag is passed to ShowDialog as its visibility along with the
 * forgot-PIN title, the instruction text and the PinCodeStateManager. The dialog's trailing
 * callback clears the flag again.
 */
package com.android.pinlibrary.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.pinlibrary.R
import com.android.pinlibrary.ui.systemdesign.dialog.ShowDialog
import com.android.pinlibrary.utils.state.PinCodeStateManager

@Composable
fun PinCodeScreenForgot(
    text: String,
    pinCodeStateManager: PinCodeStateManager
) {
    // Remembered, so the open state survives recomposition; it starts false, so the dialog is
    // hidden on first composition.
    var isDialogShown by remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .clickable {
                // Tapping again while the flag is already true writes an equal value, which does
                // not trigger a recomposition.
                isDialogShown = true
            },
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )

    val dialogTitle = stringResource(R.string.forgot_pin)
    val dialogMessage = stringResource(R.string.forgot_pin_instruction)

    ShowDialog(
        title = dialogTitle,
        description = dialogMessage,
        visible = isDialogShown,
        pinCodeStateManager
    ) {
        // Clearing the flag makes the next recomposition pass visible = false, so a later tap can
        // reopen the dialog.
        isDialogShown = false
    }
}
