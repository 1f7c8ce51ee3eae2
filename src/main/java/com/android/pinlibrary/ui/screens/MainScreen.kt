/*
 * Picks which PIN screen to render from the scenario held by the shared state manager, observed as
 * LiveData so a scenario change recomposes into another screen. Every branch gets the same view
 * model and manager.
 */
package com.android.pinlibrary.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel

import com.android.pinlibrary.utils.enums.PinCodeScenario
import com.android.pinlibrary.utils.state.PinCodeStateManager
import com.android.pinlibrary.viewmodel.PinViewModel

/**
 * Main screen composable that displays the appropriate PIN code screen based on the current scenario.
 */
@Composable
fun PinCodeScreen() {
    val pinCodeStateManager = PinCodeStateManager.getInstance()
    // Null until the LiveData holds a value; that case falls to the empty else branch and renders
    // nothing.
    val currentScenario by pinCodeStateManager.currentScenario.observeAsState()
    val viewModel = viewModel<PinViewModel>()

    when (currentScenario) {
        PinCodeScenario.CREATION -> CreatePinScreen(viewModel, pinCodeStateManager)
        PinCodeScenario.CHANGE -> ChangePinScreen(viewModel, pinCodeStateManager)
        PinCodeScenario.VALIDATION -> { ValidationPinScreen(viewModel, pinCodeStateManager, PinCodeScenario.VALIDATION) }
        PinCodeScenario.DELETION -> DeletePinScreen(viewModel, pinCodeStateManager)
        else -> {}
    }
}
