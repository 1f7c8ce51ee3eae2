package com.android.pinlibrary.ui.systemdesign.indicator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item content for the indicator's lazy rows: empty and filled boxes.
object RoundedPinCodeIndicatorSingletons {
    /**
     * The Int item index is ignored, so every empty slot looks the same.
     */
    val unselectedItem: @Composable LazyItemScope.(Int) -> Unit = {
        RoundedBox(filled = false)
    }
    /**
     * A filled slot for each entered digit, also ignoring the index.
     */
    val selectedItem: @Composable LazyItemScope.(Int) -> Unit = {
        RoundedBox(filled = true)
    }
}
