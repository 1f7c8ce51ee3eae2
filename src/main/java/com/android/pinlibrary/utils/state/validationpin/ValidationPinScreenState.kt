package com.android.pinlibrary.utils.state.validationpin

/**
 * States of the validation screen, from entering the PIN to validation or error.
 */
sealed class ValidationPinScreenState {
    data object InitialState : ValidationPinScreenState()
    data class EnteringPinState(val pin: String) : ValidationPinScreenState()
    data object PinValidatedState : ValidationPinScreenState()
    data object ErrorState : ValidationPinScreenState()
}
