package com.android.pinlibrary.ui.systemdesign.theme

import androidx.compose.ui.unit.dp

// Sizes shared by the PIN pad and its keys.
object Dimens {
    val horizontalKeyboardPadding = 16.dp
    val verticalKeyboardPadding = 8.dp
    /**
     * With its padding, each key takes 64 + 2 × 4 = 72dp across.
     */
    val keyboardButtonSize = 64.dp
    val keyboardButtonPadding = 4.dp
}
