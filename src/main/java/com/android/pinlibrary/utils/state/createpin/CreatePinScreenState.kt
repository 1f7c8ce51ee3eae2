package com.android.pinlibrary.utils.state.createpin

/**
 * States of the create-PIN screen, from the first entry through confirmation to creation or error.
 */
sealed class CreatePinScreenState {
    data object InitialState : CreatePinScreenState()
    data class EnteringPinState(val pin: String) : CreatePinScreenState()
    data class ConfirmingPinState(val pin: String) : CreatePinScreenState()
    data object PinCreatedState : CreatePinScreenState()
    data object ErrorState : CreatePinScreenState()
}
