/*
 * Shows the PIN screen heading as bold, centered 24sp text, sized to its content.
 */
package com.android.pinlibrary.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PinCodeScreenHeader(text: String) {
    // There is no vertical padding, so any space above or below the heading comes from the parent
    // layout.
    Text(
        text = text,
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
