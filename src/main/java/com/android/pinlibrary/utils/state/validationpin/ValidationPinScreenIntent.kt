package com.android.pinlibrary.utils.state.validationpin

/**
 * Steps of the validation screen. PinViewModel maps each one to a ValidationPinScreenState.
 */
sealed class ValidationPinScreenIntent {
    data object InitialState : ValidationPinScreenIntent()
    data class EnterPin(val pin: String) : ValidationPinScreenIntent()
    data object ValidatePin : ValidationPinScreenIntent()
}
