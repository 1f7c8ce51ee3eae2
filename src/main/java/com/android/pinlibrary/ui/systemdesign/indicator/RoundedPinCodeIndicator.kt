/*
 * Draws a row of circular PIN indicators showing how many digits have been entered.
 * RoundedBoxesRow lays out the solid circles first and the hollow ones after, and draws each
 * circle through RoundedBox.
 */
package com.android.pinlibrary.ui.systemdesign.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun RoundedBoxesRow(total: Int, filled: Int) {
    LazyRow(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Solid circles come first, so entered digits read from the left. For total 4 and filled
        // 1, this gives one solid circle and then three outlined ones.
        items(filled) {
            RoundedBox(true)
        }
        items(total - filled) {
            RoundedBox(false)
        }
    }
}

@Composable
internal fun RoundedBox(filled: Boolean) {
    val boxColor = Color.Black
    val modifier : Modifier = Modifier
        .size(35.dp)
        .padding(9.dp)
    // The background or border is added after the padding, so it draws inside the 17dp left from
    // 35dp minus 9dp on each side. This leaves empty space between neighbouring circles.
    val borderModifier = if (filled) {
        modifier.background(boxColor, CircleShape)
    } else {
        modifier.border(
            width = 1.dp,
            color = boxColor,
            shape = CircleShape
        )
    }
    Box(
        modifier = borderModifier,
        contentAlignment = Alignment.Center
    ) {
        // Optional content inside the box can be added here
    }
}
