package com.android.pinlibrary.utils.state.changepin

/**
 * Steps of the change-PIN screen. PinViewModel maps each one to the matching ChangePinScreenState.
 */
sealed class ChangePinScreenIntent {
    data object InitialState : ChangePinScreenIntent()
    data class EnterCurrentPin(val currentPin: String) : ChangePinScreenIntent()
    data class EnterNewPin(val newPin: String) : ChangePinScreenIntent()
    data class ConfirmNewPin(val newPin: String) : ChangePinScreenIntent()
    data object ChangePin : ChangePinScreenIntent()
}
