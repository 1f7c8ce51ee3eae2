/*
 * Shows a single centered message in red at 15sp, sized to its content with fixed padding. The
 * caller decides the wording, for example an error after a wrong PIN.
 */
package com.android.pinlibrary.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PinCodeScreenNotification(text: String) {
    // With TextOverflow.Visible, text longer than its bounds is drawn past them instead of being
    // clipped or ending in an ellipsis.
    Text(
        text = text,
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        color = Color.Red,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Visible
    )
}
