/*
 * Shows a modal alert with the given title and description while visible is true, and its confirm
 * button resets the password through the state manager before calling onDismiss.
 */
package com.android.pinlibrary.ui.systemdesign.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.pinlibrary.R
import com.android.pinlibrary.utils.state.PinCodeStateManager

@Composable
internal fun ShowDialog(
    title: String,
    description: String,
    visible: Boolean,
    pinCodeStateManager: PinCodeStateManager,
    onDismiss: () -> Unit
) {
    // Nothing is composed when visible is false, so the dialog stays up until the caller's state
    // turns visible off.
    if (visible) {
        // Dismissing outside the button only calls onDismiss and leaves the password untouched.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                Button(onClick = { pinCodeStateManager.setResetPassword().also { onDismiss() } }) {
                    Text(text = stringResource(R.string.ok_button))
                }
            },
            title = {
                Text(text = title)
            },
            text = {
                Text(text = description)
            }
        )
    }
}
