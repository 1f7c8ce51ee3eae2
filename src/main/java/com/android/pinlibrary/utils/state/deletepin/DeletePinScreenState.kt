package com.android.pinlibrary.utils.state.deletepin

/**
 * States of the delete-PIN screen, from entering the PIN to deletion or error.
 */
sealed class DeletePinScreenState {
    data object InitialState : DeletePinScreenState()
    data class EnteringPinState(val pin: String) : DeletePinScreenState()
    data object PinDeletedState : DeletePinScreenState()
    data object ErrorState : DeletePinScreenState()
}
