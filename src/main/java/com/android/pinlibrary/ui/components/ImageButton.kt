package com.android.pinlibrary.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.android.pinlibrary.ui.systemdesign.theme.Dimens
import com.android.pinlibrary.utils.keyboard.KeyboardButtonEnum

/**
 * A round key showing an icon (fingerprint, clear); a tap reports its button to the enclosing
 * PinCodeContent.
 */
@Composable
fun ImageButton(drawableResource: Int, button: KeyboardButtonEnum) {
    // Read during composition, so each key reports to the listener of the nearest PinCodeContent.
    // Outside one it gets the default listener, which ignores taps.
    val onKeyPressed = LocalKeyboardListener.current
    // Clipping before clickable keeps the press ripple inside the circle.
    Box(
        modifier = Modifier
            .padding(Dimens.keyboardButtonPadding)
            .size(Dimens.keyboardButtonSize)
            .clip(CircleShape)
            .clickable { onKeyPressed(button) }
            .testTag(button.name),
        contentAlignment = Alignment.Center
    ) {
        // The null description means accessibility services do not announce the icon.
        Image(painter = painterResource(drawableResource), contentDescription = null)
    }
}

/**
 * A key-sized icon that takes no taps, holding a key's place in the pad.
 */
@Composable
fun ImageButtonStub(drawableResource: Int) {
    // There is no clip or clickable, so taps do nothing. The padding and size match a key, so the
    // row keeps its layout.
    Box(
        modifier = Modifier
            .padding(Dimens.keyboardButtonPadding)
            .size(Dimens.keyboardButtonSize),
        contentAlignment = Alignment.Center
    ) {
        Image(painter = painterResource(drawableResource), contentDescription = null)
    }
}
