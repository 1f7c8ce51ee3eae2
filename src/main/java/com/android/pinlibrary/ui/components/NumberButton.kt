package com.android.pinlibrary.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.pinlibrary.ui.systemdesign.theme.Dimens
import com.android.pinlibrary.utils.keyboard.KeyboardButtonEnum

/**
 * A round digit key showing displayNumber; a tap reports its button to the enclosing PinCodeContent.
 */
@Composable
fun NumberButton(displayNumber: String, button: KeyboardButtonEnum) {
    // The same listener as ImageButton. Outside a PinCodeContent the tap is ignored.
    val onKeyPressed = LocalKeyboardListener.current
    // The test tag is the enum name, for example BUTTON_7, which UI tests use to find each key.
    Box(
        modifier = Modifier
            .padding(Dimens.keyboardButtonPadding)
            .size(Dimens.keyboardButtonSize)
            .clip(CircleShape)
            .clickable { onKeyPressed(button) }
            .testTag(button.name),
        contentAlignment = Alignment.Center
    ) {
        // The button, not displayNumber, decides which digit is added. The text only labels the
        // key.
        Text(text = displayNumber, fontSize = 28.sp, fontWeight = FontWeight.Medium)
    }
}
