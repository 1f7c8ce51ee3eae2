package com.android.pinlibrary.utils.state.changepin

/**
 * States of the change-PIN screen, from entering the current PIN through to success or error.
 */
sealed class ChangePinScreenState {
    data object InitialState : ChangePinScreenState()
    data class EnteringCurrentPin(val currentPin: String) : ChangePinScreenState()
    data class EnteringNewPin(val newPin: String) : ChangePinScreenState()
    data class ConfirmingNewPin(val newPin: String) : ChangePinScreenState()
    data object PinChangedSuccess : ChangePinScreenState()
    data object ErrorState : ChangePinScreenState()
}
